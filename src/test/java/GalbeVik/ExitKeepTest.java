/*
 * Checks that pausing and restarting keeps the current screen, and that language, nisab and
 * entries outlast an exit and a fresh launch of the MIDlet.
 */
package GalbeVik;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Form;

import org.junit.Test;

import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;

import MeltaNia.GList;

public class ExitKeepTest {
    /** MicroEmulator's launcher runs once the MIDlet is destroyed. */
    private static boolean exited() {
        MIDletAccess running = MIDletBridge.getMIDletAccess();
        return running != null && !(running.midlet instanceof ZakatyMidlet);
    }

    @Test
    public void pauseThenStartBringsBackTheCurrentScreen() throws Exception {
        Phone.start(240, 320);
        Phone.option(2);
        GList details = (GList) Phone.current();
        MIDletAccess midlet = MIDletBridge.getMIDletAccess();
        midlet.pauseApp();
        // Another displayable is made current while paused, so the restart itself must put the
        // details list back.
        Phone.display().setCurrent(new Form("another application"));
        midlet.startApp();
        Phone.sync();
        assertSame(details, Phone.current());
        Phone.press(Phone.RIGHT_SOFT);

        Phone.english();
        Phone.option(3);
        // Option 3 in English opens the settings form; the five FIREs and 90 set the nisab the
        // relaunch reads back.
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        Phone.type("90");
        Phone.press(Phone.LEFT_SOFT);
        Phone.add(Possess.GOLD, "60", "20");
        // The right soft key on the main screen exits; the loop then polls up to 100 times 100 ms,
        // ten seconds.
        Phone.display().keyPressed(Phone.RIGHT_SOFT);
        for (int i = 0; i < 100 && !exited(); i++)
            Thread.sleep(100);
        assertTrue(exited());

        ((Common) MIDletBridge.getMicroEmulator()).initMIDlet(true);
        ZaktyMainScreen again = Phone.pastSplash();
        // Language 1 is English; 1200 is the 60 × 20 gold entry, stored once.
        assertEquals(1, again.RS.getLanguage());
        assertEquals(90.0, again.RS.getNisab(), 0);
        assertEquals(1, ZaktyMainScreen.My_Zakah[Possess.GOLD].size());
        assertEquals(1200.0, ((Possess) ZaktyMainScreen.My_Zakah[Possess.GOLD].elementAt(0)).getValue(), 0);
        assertEquals("Bankenotes", again.iconNames[0]);
    }
}
