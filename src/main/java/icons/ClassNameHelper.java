/*
 * Rewrites dotted names part by part into Java identifiers through one shared routine, so class
 * names and package names follow the same rules. The keyword set also holds the literals true,
 * false and null.
 */
package icons;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Makes class and package names of a model valid Java names for generated code.
 */
public class ClassNameHelper
{
    private static final Set<String> KEYWORDS = new HashSet<String>(Arrays.asList("abstract", "assert",
            "boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue", "default",
            "do", "double", "else", "extends", "final", "finally", "float", "for", "goto", "if",
            "implements", "import", "instanceof", "int", "interface", "long", "native", "new",
            "package", "private", "protected", "public", "return", "short", "static", "strictfp",
            "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
            "volatile", "while", "true", "false", "null"));

    private ClassNameHelper()
    {
    }

    /**
     * The qualified class name with each part made a Java identifier: characters that may not
     * stand in a name become '_', a part starting with a digit gets a leading '_', and keywords a
     * trailing '_' ("enum" counts as a keyword when generating Java 5 code).
     */
    public static String resolveClassName(MappingConfig config, String name)
    {
        if (name == null)
        {
            return null;
        }
        // Splitting drops trailing empty parts, so "a.b." gives two parts; an inner empty part, as
        // in "a..b", becomes "_".
        String[] parts = name.trim().split("\\.");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++)
        {
            if (i > 0)
            {
                sb.append('.');
            }
            // For example, "com.my-app.3d.class" gives "com.my_app._3d.class_": the hyphen becomes
            // '_', "3d" gets a leading '_', and the keyword "class" gets a trailing one.
            sb.append(identifier(config, parts[i].trim()));
        }
        return sb.toString();
    }

    public static String resolve(MappingConfig config, String name)
    {
        return resolveClassName(config, name);
    }

    /** The package name made valid the same way. */
    public static String resolvePackageName(MappingConfig config, String packageName)
    {
        return resolveClassName(config, packageName);
    }

    private static String identifier(MappingConfig config, String part)
    {
        StringBuilder sb = new StringBuilder(part.length() + 1);
        for (int i = 0; i < part.length(); i++)
        {
            char c = part.charAt(i);
            sb.append(Character.isJavaIdentifierPart(c) ? c : '_');
        }
        // An empty part also gets the '_', so an empty name yields "_".
        if (sb.length() == 0 || !Character.isJavaIdentifierStart(sb.charAt(0)))
        {
            sb.insert(0, '_');
        }
        String result = sb.toString();
        // "enum" counts as a keyword only when a config is given and it reports Java 5; with a
        // null config, "enum" passes unchanged.
        if (KEYWORDS.contains(result) || (config != null && config.isJava5() && "enum".equals(result)))
        {
            result += "_";
        }
        return result;
    }
}
