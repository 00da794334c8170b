package icons;

/**
 * Immutable pair: the fields are set only by the package-private constructor and have no setters.
 */
public class NameValuePair
{
    private String name = null;
    private int value = 0;

    public String getName()
    {
        return name;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * @param name  the name
     * @param value the value
     */
    NameValuePair(String name, int value)
    {
        this.name = name;
        this.value = value;
    }
}
