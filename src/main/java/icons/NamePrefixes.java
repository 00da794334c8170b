/*
 * Holds one default prefix in static state shared by all callers.
 */
package icons;

/**
 * Prefixes of names generated into mappings.
 */
public class NamePrefixes
{
    private static String defaultPrefix = "";

    private NamePrefixes()
    {
    }

    /** The prefix of generated names (e.g. identifier generators) that belong to no entity. */
    public static String defaultPrefix()
    {
        return defaultPrefix;
    }

    public static void setDefaultPrefix(String prefix)
    {
        // null is stored as "", so defaultPrefix() never returns null.
        defaultPrefix = prefix == null ? "" : prefix;
    }
}
