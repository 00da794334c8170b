package icons;

/**
 * An element held in a <code>SprintMemberList</code>.
 */
public class MetaElement extends MemberElement
{
    /**
     * Adds nothing to MemberElement; the type exists so that SprintMemberList can cast its entries
     * to it.
     */
    public MetaElement(ModelRoot root)
    {
        super(root);
    }
}
