/*
 * In English, checks how adding entries computes values for gold, debts and camels, and the alerts
 * for an empty value and an eleventh entry. The tests share one MIDlet and the static entry lists.
 */
package GalbeVik;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import MeltaNia.GForm;

public class RecordTest {
    static ZaktyMainScreen main;

    @BeforeClass
    public static void startInEnglish() throws Exception {
        main = Phone.start(240, 320);
        Phone.english();
    }

    /**
     * Fails unless the category holds exactly one entry, then returns it.
     */
    private static Possess only(int category) {
        Vector entries = ZaktyMainScreen.My_Zakah[category];
        assertEquals(1, entries.size());
        return (Possess) entries.elementAt(0);
    }

    /** Types the value, moves to the second radio button, selects it and adds. */
    private static void addWithSecondRadio(int category, String value) throws Exception {
        Phone.icon(category);
        Phone.press(Phone.FIRE);
        Phone.type(value);
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
    }

    @Test
    public void goldDebtsAndCattleEntries() throws Exception {
        // Gold is stored as 60 × 20 = 1200.
        Phone.add(Possess.GOLD, "60", "20");
        assertEquals(1200.0, only(Possess.GOLD).getValue(), 0);

        // The second radio stores the debt as negative, -300, with status 1.
        addWithSecondRadio(Possess.DEBTS, "300");
        assertEquals(-300.0, only(Possess.DEBTS).getValue(), 0);
        assertEquals(1, only(Possess.DEBTS).getDebtStatus());

        // The second radio picks camels; 130 camels give two two-year-old and one three-year-old
        // camel.
        addWithSecondRadio(Possess.CATTLE, "130");
        Possess camels = only(Possess.CATTLE);
        assertEquals(Possess.CAMELS, camels.getCattleType());
        assertEquals("2 two year old camel/2 بنت لبون (أنثى الإبل التي أتمت سنتين)"
                + "+1 three years old camel/1 حقة(أنثى الإبل التي أتمت ثلاث سنين)", camels.getCattleRes());
        // Adding 10 more camels keeps one entry of 130 + 10 = 140 and recomputes the due animals.
        Phone.press(Phone.FIRE);
        Phone.type("10");
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        assertEquals(140.0, only(Possess.CATTLE).getValue(), 0);
        assertTrue(only(Possess.CATTLE).getCattleRes().startsWith("1 two year old camel/"));
        assertSame(main, Phone.current());
    }

    @Test
    public void anEmptyValueAlertsAndTheRightSoftKeyGoesBackToTheForm() throws Exception {
        Phone.icon(Possess.JEWELRY);
        Phone.press(Phone.FIRE);
        Container form = (Container) Phone.current();
        // Adding with no value typed shows the alert; the right soft key returns to the same form.
        Phone.press(Phone.LEFT_SOFT);
        assertEquals("Please enter the required data", ((GForm) Phone.current()).getFullString());
        Phone.paint();
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(form, Phone.current());
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(main, Phone.current());
    }

    @Test
    public void anEleventhEntryAlerts() throws Exception {
        // Ten entries are accepted; the eleventh shows the alert and the count stays 10.
        for (int i = 1; i <= 10; i++)
            Phone.add(Possess.BANKENOTES, "" + i);
        Phone.add(Possess.BANKENOTES, "11");
        assertEquals("You can't add more than 10 entries.. please delete the unrequired entries",
                ((GForm) Phone.current()).getFullString());
        assertEquals(10, ZaktyMainScreen.My_Zakah[Possess.BANKENOTES].size());
        Phone.press(Phone.RIGHT_SOFT);
        assertTrue(Phone.current() instanceof Container);
        Phone.press(Phone.RIGHT_SOFT);
    }
}
