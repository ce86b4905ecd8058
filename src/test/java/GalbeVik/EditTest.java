/*
 * Checks that firing on a stored entry reopens its form filled in and that saving replaces the
 * entry in place rather than adding one. Both tests share one running MIDlet and the static entry
 * lists, so what one adds the other can see.
 */
package GalbeVik;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

public class EditTest {
    static ZaktyMainScreen main;

    @BeforeClass
    public static void start() throws Exception {
        main = Phone.start(240, 320);
    }

    @Test
    public void fireOnAValueOpensItFilledAndTheLeftSoftKeySavesItInPlace() throws Exception {
        Phone.press(Phone.RIGHT);
        Phone.add(Possess.GOLD, "60", "20");
        Phone.add(Possess.GOLD, "50", "10");
        // LEFT moves to the values pane; the form opened here holds the 60 by 20 entry.
        Phone.press(Phone.LEFT, Phone.DOWN, Phone.FIRE);
        GoldScreen gold = (GoldScreen) ((Container) Phone.current()).screen;
        assertEquals("60.0", gold.txtFld_value.getContent());
        assertEquals("20.0", gold.txtFld_Amount.getContent());
        // Replacing 20 by 30 makes the first entry 60 × 30 = 1800; the second stays 50 × 10 = 500
        // and the count stays 2.
        Phone.press(Phone.DOWN, Phone.FIRE, Phone.FIRE, Phone.FIRE, Phone.FIRE);
        Phone.type("30");
        Phone.press(Phone.LEFT_SOFT);
        Vector entries = ZaktyMainScreen.My_Zakah[Possess.GOLD];
        assertEquals(2, entries.size());
        assertEquals(1800.0, ((Possess) entries.elementAt(0)).getValue(), 0);
        assertEquals(500.0, ((Possess) entries.elementAt(1)).getValue(), 0);
        assertSame(main, Phone.current());
    }

    @Test
    public void aCattleEntryIsEditedAsAWholeCount() throws Exception {
        Phone.press(Phone.RIGHT);
        Phone.icon(Possess.CATTLE);
        Phone.press(Phone.FIRE);
        Phone.type("30");
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        Phone.press(Phone.LEFT, Phone.FIRE);
        Phone.press(Phone.FIRE, Phone.FIRE);
        Phone.type("50");
        // Editing the count to 50 recomputes the due animals, now starting with one three-year-old
        // camel.
        Phone.press(Phone.LEFT_SOFT);
        Possess camels = (Possess) ZaktyMainScreen.My_Zakah[Possess.CATTLE].elementAt(0);
        assertEquals(50.0, camels.getValue(), 0);
        assertTrue(camels.getCattleRes().startsWith("1 three years old camel/"));
    }
}
