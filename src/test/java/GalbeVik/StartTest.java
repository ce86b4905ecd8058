/*
 * Starts the app and checks what a first run gets: language 0 with Arabic icon names, nisab 144.5
 * and haul 365, then paints the main screen once.
 */
package GalbeVik;

import static org.junit.Assert.*;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashThenMainScreenInArabicWithDefaultSettings() throws Exception {
        ZaktyMainScreen main = Phone.start(240, 320);
        assertNotNull(main);
        assertEquals(0, main.RS.getLanguage());
        assertEquals(144.5, main.RS.getNisab(), 0);
        assertEquals(365, main.RS.getHaul());
        assertEquals("العملات", main.iconNames[0]);
        Phone.paint();
    }
}
