/*
 * Named mapping node that keeps meta-attributes in insertion order without rejecting duplicates.
 * getAttributes returns a fresh array, so callers cannot change the list through it.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A database synonym of a mapping (another name for a table or view), with its meta-attributes.
 */
public class SynonymModel extends HbmNode implements MetaAttributes
{
    private final List<MetaAttribute> metaAttributes = new ArrayList<MetaAttribute>();

    public SynonymModel(String name)
    {
        super(name);
    }

    public void addMetaAttribute(MetaAttribute attribute)
    {
        metaAttributes.add(attribute);
    }

    public MetaAttribute[] getAttributes()
    {
        return metaAttributes.toArray(new MetaAttribute[metaAttributes.size()]);
    }
}
