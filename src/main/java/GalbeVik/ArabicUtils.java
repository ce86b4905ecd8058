package GalbeVik;

/**
 * Joins Arabic letters for a device that draws each character as it is: every
 * letter from U+0621 to U+064A becomes its isolated, final, initial or medial
 * form from Arabic Presentation Forms-B, and lam followed by alef becomes one
 * lam-alef ligature. The text stays in logical order.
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

    private static boolean joinsNext(char c)
    {
        return type(c) == 'D' || type(c) == 'd';
    }

    public static String ArabicString(String text)
    {
        StringBuffer sb = new StringBuffer(text.length());
        char previous = ' ';
        for (int i = 0; i < text.length(); i++)
        {
            char c = text.charAt(i);
            if (isDiacritic(c))
            {
                sb.append(c);
                continue;
            }
            char t = type(c);
            int next = i + 1;
            while (next < text.length() && isDiacritic(text.charAt(next)))
                next++;
            char following = next < text.length() ? text.charAt(next) : ' ';
            int before = (t != 'N' && joinsNext(previous)) ? 1 : 0;
            previous = c;
            if (c < '\u0621' || c > '\u064A' || t == 'n' || t == 'd')
            {
                sb.append(c);
            }
            else if (c == LAM && ALEFS.indexOf(following) != -1)
            {
                sb.append((char) (LAM_ALEF + 2 * ALEFS.indexOf(following) + before));
                sb.append(text.substring(i + 1, next));
                previous = following;
                i = next;
            }
            else
            {
                int after = (t == 'D' && type(following) != 'N' && type(following) != 'n') ? 2 : 0;
                sb.append((char) (FORMS[c - '\u0621'] + before + after));
            }
        }
        return sb.toString();
    }
}
