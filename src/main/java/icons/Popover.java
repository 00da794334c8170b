/*
 * Models a popover as a ComponentNode with two int properties, direction and arrow location, kept
 * in a PopoverState holder. A public setter commits a ChangeSet only when the value differs from
 * the current one, and each apply method makes the holder editable before writing. The protected
 * hooks load these values from PopoverSchema, write them or the PopoverState defaults back through
 * a caller's ChangeSet, and copy them into another Popover.
 */
package icons;

public class Popover
       extends ComponentNode
{
    /**
     * These key strings are the same as ActionSheet's DIRECTION_KEY and ARROW_LOCATION_KEY;
     * PopoverState fires them on change, and writeElementHolderToSchema uses them for schema
     * writes.
     */
    static public final String DIRECTION_KEY    = "direction";
    static public final String ARROW_LOCATION_KEY    = "arrowLocation";

    /**
     * Named direction codes; applyDirection stores any int as given, so a value outside 0 to 3 is
     * kept as is.
     */
    static public final int DIRECTION_0    = 0;
    static public final int DIRECTION_1    = 1;
    static public final int DIRECTION_2    = 2;
    static public final int DIRECTION_3    = 3;
    
    public Popover(ModelElement2 i_modelElement, 
                ComponentFactory2 i_factory, ComponentNode i_parent)
    {
        super(i_modelElement,
              i_factory,
              i_parent);
    }

    //
    // Inquiries
    //

    public final boolean canHaveParent()
    {
        // Returns false, as IPad also does.
        return false;
    }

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
        // A fresh holder starts at the PopoverState defaults. Only when copying is it installed
        // into io_changeSet and given the source's direction and arrow location, both read from
        // the source's editable holder.
        PopoverState r_elementHolder = new PopoverState(this);
        
        if (i_componentToCopyFrom != null)
        {
            installElementHolder(r_elementHolder, io_changeSet);
            PopoverState oldState = (PopoverState)i_componentToCopyFrom.getEditableElementHolder();
            r_elementHolder.setDirection(oldState.getDirection(), io_changeSet);
            r_elementHolder.setArrowLocation(oldState.getArrowLocation(), io_changeSet);
        }
        
        return r_elementHolder;
    }

    //
    // Getting/setting properties
    //

    public void setDirection(int i_direction)
    {
        // For example, changing the direction from 0 to 3 commits one ChangeSet that records 0 as
        // old and 3 as new, while setting 3 again does nothing.
        int oldDirection = getDirection();
        if (!areEqual(oldDirection, i_direction))
        {   
            ChangeSet changeSet = new ChangeSet();
            applyDirection(i_direction, changeSet);
            changeSet.recordChange(oldDirection, i_direction);
            commitChanges(changeSet);
        }
    }

    public void applyDirection(int i_direction, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((PopoverState)getEditableElementHolder()).setDirection(i_direction, io_changeSet);
    }

    public int getDirection()
    {
        return ((PopoverState)getElementHolder()).getDirection();
    }
    

    public void setArrowLocation(int i_arrowLocation)
    {
        int oldArrowLocation = getArrowLocation();
        if (!areEqual(oldArrowLocation, i_arrowLocation))
        {   
            ChangeSet changeSet = new ChangeSet();
            applyArrowLocation(i_arrowLocation, changeSet);
            changeSet.recordChange(oldArrowLocation, i_arrowLocation);
            commitChanges(changeSet);
        }
    }

    public void applyArrowLocation(int i_arrowLocation, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((PopoverState)getEditableElementHolder()).setArrowLocation(i_arrowLocation, io_changeSet);
    }

    public int getArrowLocation()
    {
        return ((PopoverState)getElementHolder()).getArrowLocation();
    }

    //
    // Initialization
    //

    protected void initElementHolderFromSchema()
    {
        // Each value is applied with a ChangeSet(false) that this method never commits.
        PopoverSchema schema = (PopoverSchema)getModelElement();
        applyDirection(schema.getDirection(), new ChangeSet(false));
        applyArrowLocation(schema.getArrowLocation(), new ChangeSet(false));
    }

    
    //
    // Reading/writing the state into schema fields
    //

    protected void writeElementHolderToSchema(ChangeSet io_changeSet)
    {
        PopoverSchema schema = (PopoverSchema)getModelElement();
        PopoverState state = (PopoverState)getEditableElementHolder();
        // Reads the editable holder and adds both values to the caller's ChangeSet.
        io_changeSet.setProperty(schema, DIRECTION_KEY, state.getDirection());
        io_changeSet.setProperty(schema, ARROW_LOCATION_KEY, state.getArrowLocation());
    }

    protected void writeDefaultElementHolderToSchema(ChangeSet io_changeSet)
    {
        PopoverSchema schema = (PopoverSchema)getModelElement();
        io_changeSet.setProperty(schema, DIRECTION_KEY, PopoverState.DEFAULT_DIRECTION);
        io_changeSet.setProperty(schema, ARROW_LOCATION_KEY, PopoverState.DEFAULT_ARROW_LOCATION);
    }

    
    //
    // Duplication and replacement
    //

    protected void copyElementHolderTo(ComponentNode i_target, ChangeSet io_changeSet)
    {
        // The target must be a Popover or the cast throws ClassCastException; both values go
        // through the target's apply methods inside the caller's ChangeSet.
        Popover st = (Popover)i_target;
        st.applyDirection(getDirection(), io_changeSet);
        st.applyArrowLocation(getArrowLocation(), io_changeSet);
    }

}
