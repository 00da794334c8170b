/*
 * Builds, once at class initialisation, a map from every accepted spelling of a Hibernate basic
 * type to one shared SqlType per code, and answers lookups from it. The static block calls add for
 * each code; afterwards lookup only reads the map, which never changes once the class is ready.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * The Hibernate basic types by name (short names and Java class names).
 */
public class SqlTypes
{
    private static final Map<String, SqlType> TYPES = new HashMap<String, SqlType>();

    static
    {
        add(SqlType.BOOLEAN, "boolean", "yes_no", "true_false", "java.lang.Boolean");
        add(SqlType.BYTE, "byte", "java.lang.Byte");
        add(SqlType.SHORT, "short", "java.lang.Short");
        add(SqlType.INTEGER, "integer", "int", "java.lang.Integer");
        add(SqlType.LONG, "long", "java.lang.Long");
        add(SqlType.FLOAT, "float", "java.lang.Float");
        add(SqlType.DOUBLE, "double", "java.lang.Double");
        add(SqlType.BIG_DECIMAL, "big_decimal", "java.math.BigDecimal");
        add(SqlType.BIG_INTEGER, "big_integer", "java.math.BigInteger");
        add(SqlType.CHARACTER, "character", "char", "java.lang.Character");
        add(SqlType.DATE, "date", "java.sql.Date");
        add(SqlType.TIME, "time", "java.sql.Time");
        add(SqlType.TIMESTAMP, "timestamp", "calendar", "java.util.Date", "java.util.Calendar", "java.sql.Timestamp");
        add(SqlType.STRING, "string", "java.lang.String");
        add(SqlType.TEXT, "text");
        add(SqlType.BINARY, "binary", "byte[]");
        add(SqlType.BLOB, "blob", "java.sql.Blob");
        add(SqlType.CLOB, "clob", "java.sql.Clob");
        add(SqlType.SERIALIZABLE, "serializable", "java.io.Serializable");
    }

    private SqlTypes()
    {
    }

    private static void add(int code, String... names)
    {
        // The first name is the canonical one stored in the type: "int" and "java.lang.Integer"
        // both map to the instance named "integer" with code INTEGER; at least one name is needed,
        // else names[0] throws.
        SqlType type = new SqlType(names[0], code);
        for (String name : names)
        {
            // A name given twice would keep only the last type; no name repeats in the static
            // block.
            TYPES.put(name, type);
        }
    }

    /** The type of that name, or null when it is not a basic type. */
    public static SqlType lookup(String name)
    {
        // Surrounding spaces are trimmed but case is kept, so " integer " finds INTEGER while
        // "Integer" gives null.
        return name == null ? null : TYPES.get(name.trim());
    }
}
