/*
 * Saves nisab and haul from the settings screen and reads them back through a fresh RSHandler. It
 * also checks that leaving without a value entered brings up an alert form instead of saving.
 */
package GalbeVik;

import static org.junit.Assert.*;

import org.junit.Test;

import MeltaNia.GForm;

public class SettingsTest {
    @Test
    public void nisabAndHaulAreSavedRestoredAndAZeroNisabAlerts() throws Exception {
        ZaktyMainScreen main = Phone.start(240, 320);
        Phone.option(3);
        Container settings = (Container) Phone.current();
        Phone.paint();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        Phone.type("100");
        Phone.press(Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        assertSame(main, Phone.current());
        // A new handler still returns 100 and 354, so the values were stored and not only held in
        // the screen's own handler.
        RSHandler saved = new RSHandler();
        assertEquals(100.0, saved.getNisab(), 0);
        assertEquals(354, saved.getHaul());

        Phone.option(3);
        settings = (Container) Phone.current();
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.LEFT_SOFT);
        assertEquals("من فضلك ادخل القيمه", ((GForm) Phone.current()).getFullString());
        // Dismissing the alert returns to the same settings container.
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(settings, Phone.current());

        Phone.press(Phone.DOWN, Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        saved = new RSHandler();
        assertEquals(144.5, saved.getNisab(), 0);
        assertEquals(365, saved.getHaul());
        assertEquals("144.5", ((AppSettingScreen) settings.screen).txtFld_Nisab.getContent());
    }
}
