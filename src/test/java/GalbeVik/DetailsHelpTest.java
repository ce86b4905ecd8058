/*
 * Checks the Details list built from the main screen's titles, the wrapped text of its third
 * topic, backing out with the right soft key, and the English help list.
 */
package GalbeVik;

import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import MeltaNia.GForm;
import MeltaNia.GList;

public class DetailsHelpTest {
    @Test
    public void detailsListsTheTopicsAndShowsTheThirdOnesText() throws Exception {
        ZaktyMainScreen main = Phone.start(240, 320);
        Phone.option(2);
        GList list = (GList) Phone.current();
        assertEquals(Arrays.asList(main.listTitles), Phone.field(list, "Items"));
        Phone.paint();

        // Two DOWNs then FIRE open the topic at index 2.
        Phone.press(Phone.DOWN, Phone.DOWN, Phone.FIRE);
        GForm text = (GForm) Phone.current();
        assertTrue(text.getFullString().startsWith("أدخل قيمة العملات في فئة العملات."));
        String[] lines = (String[]) Phone.field(text, "MyStringWrabbed");
        assertTrue(lines.length > 3);
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        for (String line : lines) {
            // Each wrapped line must fit the form width minus 20 pixels in the bold medium system
            // font.
            assertTrue(line, font.stringWidth(line) <= text.getWidth() - 20);
            // ArabicString must leave no character of the U+0600 to U+06FF block in any wrapped
            // line.
            assertFalse(line, ArabicUtils.ArabicString(line).matches("(?s).*[\u0600-\u06FF].*"));
        }
        Phone.paint();

        Phone.press(Phone.RIGHT_SOFT);
        assertSame(list, Phone.current());
        Phone.press(Phone.RIGHT_SOFT);
        assertSame(main, Phone.current());

        Phone.english();
        // Option 5 in English is the help list with four topics, and FIRE opens the first.
        Phone.option(5);
        assertEquals(Arrays.asList("Introduction", "Calculating Zakah", "Options", "Exiting Zakaty"),
                Phone.field(Phone.current(), "Items"));
        Phone.press(Phone.FIRE);
        assertTrue(((GForm) Phone.current()).getFullString().startsWith("Zakaty calculates the zakah"));
    }
}
