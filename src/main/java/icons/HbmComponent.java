/*
 * A component node of a mapping: an HbmNode whose node name is the component class name, plus the
 * owning EntityModel fixed at construction.
 */
package icons;

/**
 * A component class of a mapping, such as the composite identifier class of an entity.
 */
public class HbmComponent extends HbmNode
{
    private final EntityModel owner;

    public HbmComponent(EntityModel owner, String componentClassName)
    {
        super(componentClassName);
        this.owner = owner;
    }

    /** The entity the component belongs to. */
    public EntityModel getOwner()
    {
        return owner;
    }

    /** The qualified name of the component class. */
    public String getComponentClassName()
    {
        return getName();
    }
}
