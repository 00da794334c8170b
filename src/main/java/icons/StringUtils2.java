package icons;

import java.util.StringTokenizer;

/**
 * String helpers of the mapping generation: cascade token lists and multiplicities.
 */
public class StringUtils2
{
    private StringUtils2()
    {
    }

    /** The number of tokens separated by commas or white space; 0 for null. */
    public static int countTokens(String value)
    {
        return value == null ? 0 : new StringTokenizer(value, ", \t\r\n").countTokens();
    }

    /**
     * The upper bound of a multiplicity: "1" and "0..1" give 1, "3" and "2..3" give 3, "*", "n",
     * "0..*" and "1..*" give -1 (many); an empty or "Unspecified" multiplicity counts as 1.
     */
    public static int cardinalityOf(String multiplicity)
    {
        if (multiplicity == null)
        {
            return 1;
        }
        String upper = multiplicity.trim();
        int range = upper.indexOf("..");
        if (range >= 0)
        {
            upper = upper.substring(range + 2).trim();
        }
        if (upper.length() == 0 || "Unspecified".equalsIgnoreCase(upper))
        {
            return 1;
        }
        try
        {
            return Integer.parseInt(upper);
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }
}
