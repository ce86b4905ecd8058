/*
 * Checks the text rules the app draws with: LineEnumeration wrapping against a measured width, the
 * joined and reordered Arabic forms from ArabicUtils, and Windows1256 decoding against the JDK's
 * own charset.
 */
package GalbeVik;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import MeltaNia.LineEnumeration;

public class TextRulesTest {
    /**
     * Collects every line the enumeration yields, in order.
     */
    private static List<String> lines(String text, int width) {
        List<String> lines = new ArrayList<String>();
        for (LineEnumeration e = new LineEnumeration(font(), text, width); e.hasMoreElements();)
            lines.add((String) e.nextElement());
        return lines;
    }

    /**
     * Each width limit is measured with this same font, so the wrapping and the limit agree.
     */
    private static Font font() {
        return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }

    @Test
    public void linesBreakBetweenWordsAtNewLinesAndInsideAWordTooLongForALine() throws Exception {
        Phone.start(240, 320);
        String text = "the zakah on money is due when the total reaches the nisab";
        int width = font().stringWidth("the zakah on money");
        List<String> wrapped = lines(text, width);
        assertTrue(wrapped.size() > 2);
        // Joining with single spaces gives the text back, so each break takes exactly one space
        // and no word is lost or split.
        assertEquals(text, String.join(" ", wrapped));
        for (String line : wrapped)
            assertTrue(line, font().stringWidth(line) <= width);

        // A word exactly as wide as the limit still fits on a line of its own.
        assertEquals(Arrays.asList("aa", "bbbb"), lines("aa bbbb", font().stringWidth("bbbb")));
        // Two newlines in a row give an empty line between them.
        assertEquals(Arrays.asList("gold", "", "silver"), lines("gold\n\nsilver", 200));

        List<String> cut = lines("abcdefghijkl", font().stringWidth("abcd"));
        assertTrue(cut.size() > 2);
        // A word wider than the line is cut across lines with nothing added or dropped.
        assertEquals("abcdefghijkl", String.join("", cut));
    }

    @Test
    public void arabicLettersTakeTheirJoinedFormsInVisualOrder() {
        // beh seen meem: initial, medial, final, drawn right to left
        assertEquals("\uFEE2\uFEB4\uFE91", ArabicUtils.ArabicString("\u0628\u0633\u0645"));
        // seen, lam-alef joined to it, then an isolated meem: alef does not join forward
        assertEquals("\uFEE1\uFEFC\uFEB3", ArabicUtils.ArabicString("\u0633\u0644\u0627\u0645"));
        // a lone lam-alef, and a fatha that does not break the joining of beh and teh
        assertEquals("\uFE96\u064E\uFE91 \uFEFB", ArabicUtils.ArabicString("\u0644\u0627 \u0628\u064E\u062A"));
        // a number keeps its order, and the brackets that fixBrackets swapped face their text
        assertEquals(":(2.5%)\uFEE5\uFEA9\uFE8E\uFECC\uFEE4\uFEDF\uFE8D \uFE93\uFE8E\uFEDB\uFEAF-",
                ArabicUtils.ArabicString("-زكاة المعادن)2.5%(:"));
        // Text without Arabic letters comes back as it was, brackets included.
        assertEquals("Zakah 2.5% (85)", ArabicUtils.ArabicString("Zakah 2.5% (85)"));
    }

    @Test
    public void windows1256BytesDecodeToTheirCharacters() throws Exception {
        for (int b = 0; b < 256; b++) {
            byte[] one = { (byte) b };
            // Every byte from 0 to 255 must give the same character as the JDK's windows-1256
            // decoder.
            assertEquals("byte " + b, new String(one, "windows-1256"), Windows1256.resolve(one));
        }
        byte[] zakah = { (byte) 0xC7, (byte) 0xE1, (byte) 0xD2, (byte) 0xDF, (byte) 0xC7, (byte) 0xC9 };
        assertEquals("الزكاة", Windows1256.resolve(zakah));
    }
}
