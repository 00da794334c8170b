/*
 * Holds one name and value pair, both set once in the constructor and only read back afterwards.
 */
package icons;

/**
 * One name/value entry of a meta-attribute.
 */
public class MetaValue
{
    private final String name;
    private final String value;

    public MetaValue(String name, String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }
}
