/*
 * Checks that choosing English reloads the main screen's texts in place, and that choosing the
 * language already in use only shows a message saying so.
 */
package GalbeVik;

import static org.junit.Assert.*;

import org.junit.Test;

import MeltaNia.GForm;
import MeltaNia.settingScreen;

public class LanguageTest {
    @Test
    public void englishReloadsTheMainScreenAndIsThenTheCurrentLanguage() throws Exception {
        ZaktyMainScreen main = Phone.start(240, 320);
        Phone.option(4);
        // FIRE on row 0, Arabic, while Arabic is current shows the current-language message
        // instead of reloading.
        Phone.press(Phone.FIRE);
        assertEquals("اللغة الحالية هي العربية", ((GForm) Phone.current()).getFullString());
        Phone.press(Phone.RIGHT_SOFT);

        Phone.english();
        assertSame(main, Phone.current());
        assertFalse(settingScreen.isShown());
        assertEquals(1, main.RS.getLanguage());
        assertEquals("Bankenotes", main.iconNames[0]);
        assertEquals("Introduction", main.helpTitles[0]);
        Phone.paint();

        Phone.english();
        assertEquals("The language is already English", ((GForm) Phone.current()).getFullString());
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(main, Phone.current());
        assertFalse(settingScreen.isShown());
    }
}
