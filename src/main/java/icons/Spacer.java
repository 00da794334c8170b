/*
 * Models a spacer as a resizable overlay ComponentNode that has an element holder but no
 * properties, so its schema and copy hooks do nothing.
 */
package icons;

public class Spacer
       extends ComponentNode
{
    public Spacer(ModelElement2 i_modelElement, 
           ComponentFactory2 i_factory, ComponentNode i_parent)
    {
        super(i_modelElement,
              i_factory,
              i_parent);
    }

    //
    // Inquiries
    //

    public final boolean hasElementState()
    {
        return true;
    }

    public final boolean isResizable()
    {
        return true;
    }

    public final boolean isOverlay()
    {
        return true;
    }

    //
    // Element holder creation and editing
    //

    protected ElementHolder createElementHolder(ComponentNode i_componentToCopyFrom, ChangeSet io_changeSet)
    {
        // Returns a new SpacerPeer on every call and uses neither the source nor io_changeSet;
        // installElementHolder is not called because SpacerPeer has no fields to copy.
        return new SpacerPeer(this);
    }

    //
    // Initialization
    //

    protected void initElementHolderFromSchema()
    {
    }

    
    //
    // Reading/writing the state into schema fields
    //

    protected void writeElementHolderToSchema(ChangeSet io_changeSet)
    {
    }

    /**
     * Writes nothing, since the spacer holder carries no properties.
     */
    protected void writeDefaultElementHolderToSchema(ChangeSet io_changeSet)
    {
    }

    
    //
    // Duplication and replacement
    //

    protected void copyElementHolderTo(ComponentNode i_target, ChangeSet io_changeSet)
    {
    }
}
