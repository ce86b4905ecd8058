/*
 * Works the options menu: each of its seven entries reached from the icons pane, the About lines,
 * edit and delete from the values pane, and a tap on a menu row. The tests share one MIDlet and
 * the static entry lists.
 */
package GalbeVik;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.junit.Test;

import MeltaNia.GList;
import MeltaNia.GSubMenu;
import MeltaNia.settingScreen;

public class OptionsMenuTest {
    static ZaktyMainScreen main;

    @BeforeClass
    public static void start() throws Exception {
        main = Phone.start(240, 320);
    }

    /**
     * Opens the entry, paints what it shows, backs out with the right soft key and returns the
     * screen it reached.
     */
    private static Displayable optionThenBack(int index) throws Exception {
        Phone.option(index);
        Displayable shown = Phone.current();
        Phone.paint();
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(main, Phone.current());
        return shown;
    }

    @Test
    public void eachEntryOfTheIconsPaneReachesItsScreen() throws Exception {
        Phone.press(Phone.LEFT_SOFT);
        assertTrue(GSubMenu.isShown());
        Phone.paint();
        Phone.press(Phone.RIGHT_SOFT);
        assertFalse(GSubMenu.isShown());

        assertTrue(((Container) optionThenBack(0)).screen instanceof BankenotesScreen);
        assertTrue(Phone.field(optionThenBack(1), "RESULT").equals(Boolean.TRUE));
        assertEquals(11, ((Vector) Phone.field(optionThenBack(2), "Items")).size());
        assertTrue(((Container) optionThenBack(3)).screen instanceof AppSettingScreen);
        // Entry 4 shows no new screen but raises the language overlay over the main screen.
        Phone.option(4);
        assertTrue(settingScreen.isShown());
        Phone.paint();
        Phone.press(Phone.RIGHT_SOFT);
        assertFalse(settingScreen.isShown());
        assertEquals(4, ((Vector) Phone.field(optionThenBack(5), "Items")).size());
        assertTrue(Phone.field(optionThenBack(6), "ABOUT").equals(Boolean.TRUE));
    }

    @Test
    public void aboutShowsVersionAndBuildFromMidletVersion() throws Exception {
        Phone.option(6);
        // The second and third About lines join a label to the version 1.0 and to the build 0.
        String[] lines = (String[]) Phone.field(Phone.current(), "des");
        assertEquals("الإصدار1.0", lines[1]);
        assertEquals("الإنشاء0", lines[2]);
        Phone.press(Phone.RIGHT_SOFT);
    }

    @Test
    public void firstTwoEntriesOfTheValuesPaneEditAndDelete() throws Exception {
        Phone.add(0, "500");
        Phone.add(0, "700");
        Phone.press(Phone.LEFT, Phone.DOWN);
        Phone.option(0);
        // Five FIREs reach the value field; typing 900 replaces 500 in the first entry.
        Phone.press(Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        Phone.type("900");
        Phone.press(Phone.LEFT_SOFT);
        Vector banknotes = ZaktyMainScreen.My_Zakah[Possess.BANKENOTES];
        assertEquals(900.0, ((Possess) banknotes.elementAt(0)).getValue(), 0);

        // The first delete leaves only the 900 entry, so it removed the 700 one; the second
        // empties the list.
        Phone.press(Phone.LEFT);
        Phone.option(1);
        assertEquals(1, banknotes.size());
        assertEquals(900.0, ((Possess) banknotes.elementAt(0)).getValue(), 0);
        assertSame(main, Phone.current());
        Phone.press(Phone.LEFT);
        Phone.option(1);
        assertEquals(0, banknotes.size());
        Phone.press(Phone.RIGHT);
    }

    @Test
    public void tapOnAMenuRowSelectsItAndTheReleaseRunsIt() throws Exception {
        Phone.press(Phone.LEFT_SOFT);
        // Worked row: the stack starts at 320 - 30 - 7 × 24 = 122, and two rows plus half a row,
        // 48 + 12, give y = 182, the middle of the Details row.
        int rowOfDetails = 320 - 30 - 7 * 24 + 2 * 24 + 12;
        Phone.tap(10, rowOfDetails);
        assertTrue(Phone.current() instanceof GList);
        assertFalse(GSubMenu.isShown());
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(main, Phone.current());
    }
}
