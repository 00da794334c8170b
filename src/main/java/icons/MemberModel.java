/*
 * Mapping node for a class member. The cascade setting is kept as a node attribute, while
 * meta-attributes are kept in a list in the order they were added.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * A member of a mapped class (a property or a collection role): its cascade setting and its
 * meta-attributes.
 */
public class MemberModel extends HbmNode implements MetaAttributes
{
    /**
     * Duplicates are kept, and nothing here removes an entry.
     */
    private final List<MetaAttribute> metaAttributes = new ArrayList<MetaAttribute>();

    public MemberModel()
    {
    }

    public MemberModel(String name)
    {
        super(name);
    }

    /** The cascade styles, comma separated (e.g. "save-update,lock"), or null. */
    public String getCascade()
    {
        return text("cascade");
    }

    public void setCascade(String cascade)
    {
        setAttribute("cascade", cascade);
    }

    public void addMetaAttribute(MetaAttribute attribute)
    {
        metaAttributes.add(attribute);
    }

    public MetaAttribute[] getAttributes()
    {
        // Returns a new array on each call, so changing that array does not change the list.
        return metaAttributes.toArray(new MetaAttribute[metaAttributes.size()]);
    }
}
