/*
 * Holds a name and an ordered list of name/value pairs. addValue returns the attribute itself so
 * calls can be chained, and getValues returns a fresh array on each call.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A named meta-attribute of a mapping node with its values.
 */
public class MetaAttribute
{
    private final String name;
    private final List<MetaValue> values = new ArrayList<MetaValue>();

    public MetaAttribute(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public MetaAttribute addValue(String valueName, String value)
    {
        values.add(new MetaValue(valueName, value));
        return this;
    }

    public MetaValue[] getValues()
    {
        return values.toArray(new MetaValue[values.size()]);
    }
}
