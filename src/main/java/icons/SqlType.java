/*
 * Pairs a name with one of the int type codes below. SqlTypes makes one instance per code and
 * hands it out under all of that code's aliases, so callers compare getTypeCode with these
 * constants rather than comparing names.
 */
package icons;

/**
 * A Hibernate basic type and the kind of SQL column it maps to.
 */
public class SqlType
{
    /** Type codes. */
    public static final int BOOLEAN = 1, BYTE = 2, SHORT = 3, INTEGER = 4, LONG = 5, FLOAT = 6,
            DOUBLE = 7, BIG_DECIMAL = 8, BIG_INTEGER = 9, CHARACTER = 10, DATE = 11, TIME = 12,
            TIMESTAMP = 13, STRING = 14, TEXT = 15, BINARY = 16, BLOB = 17, CLOB = 18, SERIALIZABLE = 19,
            OTHER = 20;

    private final String name;
    private final int typeCode;

    public SqlType(String name, int typeCode)
    {
        this.name = name;
        this.typeCode = typeCode;
    }

    public String getName()
    {
        return name;
    }

    /** One of the type codes; STRING is a length-limited character type. */
    public int getTypeCode()
    {
        return typeCode;
    }
}
