/*
 * Checks the values pane and the zakah the main canvas computes. Totals are read from
 * MenuMainCanvas.Total_Values, and CalculateZakah is called through reflection.
 */
package GalbeVik;

import static org.junit.Assert.*;

import java.lang.reflect.Method;

import org.junit.Test;

public class TotalsTest {
    private static double zakahShown(ZaktyMainScreen main) throws Exception {
        // The method is looked up on MenuMainCanvas and invoked on the main screen, which works
        // only because ZaktyMainScreen is a MenuMainCanvas. setAccessible lets it run even though
        // it is not public.
        Method zakah = MenuMainCanvas.class.getDeclaredMethod("CalculateZakah");
        zakah.setAccessible(true);
        return (Double) zakah.invoke(main);
    }

    @Test
    public void valuesPaneListsNewestFirstWithItsTotalAndZakah() throws Exception {
        ZaktyMainScreen main = Phone.start(240, 320);
        Phone.add(Possess.BANKENOTES, "1000");
        Phone.add(Possess.BANKENOTES, "20000");
        Phone.press(Phone.LEFT);
        assertEquals(main.VALUES, main.getCurrentView());
        Phone.press(Phone.FIRE);
        BankenotesScreen newest = (BankenotesScreen) ((Container) Phone.current()).screen;
        // FIRE opens the first row, which holds the latest entry.
        assertEquals("20000.0", newest.txtFld_value.getContent());
        Phone.press(Phone.RIGHT_SOFT);

        Phone.paint();
        assertEquals(21000.0, MenuMainCanvas.Total_Values[Possess.BANKENOTES], 0);
        // 21000 × 2.5% = 525.
        assertEquals(525.0, zakahShown(main), 0);

        Phone.press(Phone.RIGHT);
        Phone.add(Possess.GOLD, "60", "20");
        Phone.paint();
        // The total is the product of the two entries, 60 × 20.
        assertEquals(1200.0, MenuMainCanvas.Total_Values[Possess.GOLD], 0);
        assertEquals(0.0, zakahShown(main), 0);

        Phone.add(Possess.TREASURES, "500");
        Phone.paint();
        // 500 of treasures at 20% gives 100.
        assertEquals(100.0, zakahShown(main), 0);
    }
}
