/*
 * Turns a raw identifier into the form used in a mapping. It strips a leading default-schema
 * qualifier, keeps a name already wrapped in backticks, and wraps any other name in backticks if
 * it contains a character outside the allowed set.
 */
package icons;

/**
 * Quotes database identifiers for mappings.
 */
public class IdentifierQuoter
{
    private IdentifierQuoter()
    {
    }

    /**
     * The identifier as written in a mapping: a qualifier naming the default schema is dropped, and
     * a name that is not a plain identifier (letters, digits and '_', not starting with a digit) is
     * quoted in backticks. Names already quoted are kept.
     */
    public static String quote(String identifier, String defaultSchema)
    {
        if (identifier == null || identifier.length() == 0)
        {
            // A null or empty identifier is returned as it is.
            return identifier;
        }
        String name = identifier;
        // Example: "main.order items" with default schema "main" becomes "order items". A name
        // such as "mainframe.x" is not stripped, because the prefix must end with the dot.
        if (defaultSchema != null && defaultSchema.length() > 0 && name.startsWith(defaultSchema + "."))
        {
            name = name.substring(defaultSchema.length() + 1);
        }
        if (name.startsWith("`") && name.endsWith("`") && name.length() > 1)
        {
            return name;
        }
        // A leading digit alone forces quoting. Example: "2fa" becomes "`2fa`".
        boolean plain = !Character.isDigit(name.charAt(0));
        for (int i = 0; plain && i < name.length(); i++)
        {
            char c = name.charAt(i);
            // A dot also counts as plain here. Example: "sales.orders" with default schema "main"
            // stays unquoted.
            plain = Character.isLetterOrDigit(c) || c == '_' || c == '.';
        }
        return plain ? name : "`" + name + "`";
    }
}
