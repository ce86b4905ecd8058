package GalbeVik;

/**
 * Joins Arabic letters for a device that draws each character as it is: every
 * letter from U+0621 to U+064A becomes its isolated, final, initial or medial
 * form from Arabic Presentation Forms-B, and lam followed by alef becomes one
 * lam-alef ligature. A line that holds an Arabic letter comes back in visual
 * order, reversed but for its runs of digits and Latin letters.
 */
public class ArabicUtils
{
    // joining type of U+0621..U+064A: N none, R joins to the previous letter only,
    // D both ways; lower case: no presentation form (U+063B..U+063F, tatweel)
    private static final String TYPES = "NRRRRDRDRDDDDDRRRRDDDDDDDDnnnnndDDDDDDDRRD";
    private static final String ALEFS = "\u0622\u0623\u0625\u0627";
    private static final char LAM = '\u0644';
    private static final char LAM_ALEF = '\uFEF5';
    private static final int[] FORMS = new int[TYPES.length()];

    /**
     * Presentation Forms-B gives each form one slot, so each letter's isolated form is a running
     * sum of slots. N takes 1 slot, R 2, D 4 and lower case 0. So FORMS[0] = 0xFE80, FORMS[1] =
     * 0xFE81 and FORMS[2] = 0xFE83.
     */
    static
    {
        int form = 0xFE80;
        for (int i = 0; i < TYPES.length(); i++)
        {
            FORMS[i] = form;
            char t = TYPES.charAt(i);
            form += (t == 'N') ? 1 : (t == 'R') ? 2 : (t == 'D') ? 4 : 0;
        }
    }

    /**
     * Anything outside U+0621..U+064A counts as non-joining, so spaces, digits and Latin letters
     * end a word.
     */
    private static char type(char c)
    {
        if (c < '\u0621' || c > '\u064A')
            return 'N';
        return TYPES.charAt(c - '\u0621');
    }

    private static boolean isDiacritic(char c)
    {
        return (c >= '\u064B' && c <= '\u065F') || c == '\u0670';
    }

    /**
     * Tatweel ('d') joins both ways, though it keeps its own code.
     */
    private static boolean joinsNext(char c)
    {
        return type(c) == 'D' || type(c) == 'd';
    }

    private static boolean isLeftToRight(char c)
    {
        return (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    // the joined line reversed; a run of digits and Latin letters, with a '.' or
    // ',' between two of them and a '%' right after one, keeps its own order
    private static String visualOrder(String line)
    {
        StringBuffer sb = new StringBuffer(line.length());
        int i = 0;
        while (i < line.length())
        {
            int end = i + 1;
            if (isLeftToRight(line.charAt(i)))
                while (end < line.length() && (isLeftToRight(line.charAt(end))
                        || (line.charAt(end) == '%' && isLeftToRight(line.charAt(end - 1)))
                        || ((line.charAt(end) == '.' || line.charAt(end) == ',')
                            && isLeftToRight(line.charAt(end - 1))
                            && end + 1 < line.length() && isLeftToRight(line.charAt(end + 1)))))
                    end++;
            // Each run goes in front of the runs before it, so "abc 12" comes out as "12 abc".
            sb.insert(0, line.substring(i, end));
            i = end;
        }
        return sb.toString();
    }

    public static String ArabicString(String text)
    {
        boolean arabic = false;
        StringBuffer sb = new StringBuffer(text.length());
        // Starts as a space, so the first letter never takes a form joined to a previous one.
        char previous = ' ';
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            // Marks are copied as they are and leave previous unchanged, so the letters on both
            // sides of a mark still join.
            if (isDiacritic(c))
            {
                sb.append(c);
                continue;
            }
            char t = type(c);
            // Only a letter of the range turns on visual order; marks alone never do.
            arabic |= c >= '\u0621' && c <= '\u064A';
            int next = i + 1;
            while (next < text.length() && isDiacritic(text.charAt(next)))
                next++;
            // This is the next letter past any marks; the end of the text counts as a space.
            char following = next < text.length() ? text.charAt(next) : ' ';
            int before = (t != 'N' && joinsNext(previous)) ? 1 : 0;
            previous = c;
            // Letters with no presentation form and tatweel go out unchanged, but previous still
            // holds them, so a letter after tatweel takes its joined form.
            if (c < '\u0621' || c > '\u064A' || t == 'n' || t == 'd')
            {
                sb.append(c);
            }
            else if (c == LAM && ALEFS.indexOf(following) != -1)
            {
                // Four ligatures, isolated then final, one pair per alef in ALEFS order. Lam with
                // U+0627 after a joining letter is 0xFEF5 + 6 + 1 = 0xFEFC.
                sb.append((char) (LAM_ALEF + 2 * ALEFS.indexOf(following) + before));
                // Marks between lam and alef follow the ligature. Setting i to next skips the
                // alef, and previous becomes the alef, which never joins the next letter.
                sb.append(text.substring(i + 1, next));
                previous = following;
                i = next;
            }
            else
            {
                // The form adds 1 for final, 2 for initial and 3 for medial. The initial part is
                // added only when the next letter is R, D or tatweel.
                int after = (t == 'D' && type(following) != 'N' && type(following) != 'n') ? 2 : 0;
                sb.append((char) (FORMS[c - '\u0621'] + before + after));
            }
        }
        // Text without an Arabic letter keeps its logical order.
        return arabic ? visualOrder(sb.toString()) : sb.toString();
    }
}
