/*
 * Static helpers for mapping generation: picking the attribute columns of a class, counting tokens
 * in a list, and reading the upper bound of a multiplicity.
 */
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

    /**
     * The attributes of the class that map to columns of its table, in order, leaving out those
     * named in excludedNames (null: none).
     */
    public static ColumnRef[] getColumns(ModelElement2 classModel, String[] excludedNames)
    {
        // Names are excluded by exact match, and a null children array gives an empty result.
        java.util.List<String> excluded = excludedNames == null ? java.util.Collections.<String>emptyList() : java.util.Arrays.asList(excludedNames);
        java.util.List<ColumnRef> refs = new java.util.ArrayList<ColumnRef>();
        ModelElement[] children = classModel.toChildrenArray("Attribute");
        for (int i = 0; children != null && i < children.length; i++)
        {
            // Children of the Attribute kind that are not AttributeElement instances are skipped.
            if (children[i] instanceof AttributeElement && !excluded.contains(children[i].getName()))
            {
                refs.add(new ColumnRef((AttributeElement) children[i]));
            }
        }
        return refs.toArray(new ColumnRef[refs.size()]);
    }

    /** The number of tokens separated by commas or white space; 0 for null. */
    public static int countTokens(String value)
    {
        // Runs of separators count as one, so "a,, b" has 2 tokens.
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
        // Only the part after the first ".." is read, so "2..3" reduces to "3" and "0..*" to "*".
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
            // Any upper bound that is not a number counts as many, so "*" and "n" give -1, as does
            // any other text such as "x".
            return -1;
        }
    }
}
