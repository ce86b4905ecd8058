/*
 * Drives the app through the Phone helper and checks the lines of the zakah result form as painted
 * while entries and settings change. Each check reads the form's lines and backs out, so the next
 * step starts again from the main screen.
 */
package GalbeVik;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import MeltaNia.GForm;

public class ResultTest {
    /** Options > Result, as painted; the right soft key goes back. */
    private static List<String> result() throws Exception {
        Phone.option(1);
        Phone.paint();
        List<String> lines = Arrays.asList((String[]) Phone.field(Phone.current(), "MyStringWrabbed"));
        Phone.press(Phone.RIGHT_SOFT);
        return lines;
    }

    @Test
    public void resultOverAllCategories() throws Exception {
        ZaktyMainScreen main = Phone.start(240, 320);
        Phone.english();
        Phone.add(Possess.BANKENOTES, "1000");
        // A total of 1000 gives 0.0 and an extra below-nisab line.
        assertEquals(Arrays.asList("Zakah Result", "-Money Zakah(2.577%):", "  0.0", "Less than Nisab"), result());

        Phone.add(Possess.BANKENOTES, "20000");
        // The second entry makes 21000, and 21000 × 2.577% = 541.17, so the zakah line shows and
        // the below-nisab line is gone.
        assertEquals(Arrays.asList("Zakah Result", "-Money Zakah(2.577%):", "  541.17"), result());

        Phone.option(2);
        Phone.press(Phone.FIRE);
        Phone.paint();
        Phone.press(Phone.RIGHT_SOFT, Phone.RIGHT_SOFT);
        assertEquals("Zakah Result", result().get(0));

        Phone.option(3);
        Phone.press(Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        // Picking the other haul option sets it to 354, and after that the money rate label reads
        // 2.5% instead of 2.577%.
        assertEquals(354, main.RS.getHaul());
        Phone.add(Possess.MINERAL_RES, "100", "10");
        Phone.add(Possess.TREASURES, "500");
        Phone.icon(Possess.CATTLE);
        Phone.press(Phone.FIRE);
        Phone.type("50");
        Phone.press(Phone.LEFT_SOFT, Phone.FIRE);
        Phone.type("130");
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE, Phone.LEFT_SOFT);
        // Mineral 25.0 is 2.5% of 100 × 10, and treasures 100.0 is 20% of 500.
        assertEquals(Arrays.asList("Zakah Result", "-Cattle Zakah:", "1 sheep", "2 two year old camel",
                "1 three years old camel", "-Mineral Zakah(2.5%):", "25.0",
                "-Treasures Zakah(20%):", "100.0", "-Money Zakah(2.5%):", "  650.0"), result());

        Phone.option(1);
        GForm form = (GForm) Phone.current();
        Phone.paint();
        Phone.press(Phone.DOWN, Phone.DOWN);
        assertEquals(1, form.getCurrentLine());
        Phone.press(Phone.UP);
        assertEquals(0, form.getCurrentLine());
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(main, Phone.current());
    }
}
