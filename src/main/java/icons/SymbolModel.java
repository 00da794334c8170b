/*
 * HbmNode with a name and a list of meta attributes kept in the order they were added.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A symbol of a mapping (a named database object that generated code refers to), with its meta-attributes.
 */
public class SymbolModel extends HbmNode implements MetaAttributes
{
    private final List<MetaAttribute> metaAttributes = new ArrayList<MetaAttribute>();

    public SymbolModel(String name)
    {
        super(name);
    }

    public void addMetaAttribute(MetaAttribute attribute)
    {
        // Duplicates and null are both kept; nothing is checked.
        metaAttributes.add(attribute);
    }

    public MetaAttribute[] getAttributes()
    {
        // Returns a new array on each call, so callers cannot change the list through it.
        return metaAttributes.toArray(new MetaAttribute[metaAttributes.size()]);
    }
}
