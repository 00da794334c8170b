/*
 * Phone frame node whose four properties live in a PhoneState holder, not in fields. Each public
 * setter compares the new value with the current one. When they differ, it runs the matching apply
 * method in a new ChangeSet, records the old and new values, and commits. The apply methods first
 * make the holder editable and can join a caller's ChangeSet. The holder is filled from the
 * IPadSchema when the node is set up, written back to it through a ChangeSet, and copied to
 * another IPhone through that node's apply methods.
 */
package icons;

/**
 * The phone frame of an iOS wireframe: a resizable node, not allowed a parent, with orientation,
 * keyboard visibility, navigation bar and toolbar type held in a PhoneState. It keeps the keys and
 * values of {@link IPad}, and reads and writes the same schema properties.
 */
public class IPhone
       extends ComponentNode
{
    /**
     * Aliases of IPad's keys, so the properties written here are the ones IPadSchema reads.
     */
    static public final String ORIENTATION_KEY      = IPad.ORIENTATION_KEY;
    static public final String KEYBOARD_VISIBLE_KEY = IPad.KEYBOARD_VISIBLE_KEY;
    static public final String NAVIGATION_BAR_KEY   = IPad.NAVIGATION_BAR_KEY;
    static public final String TOOLBAR_TYPE_KEY     = IPad.TOOLBAR_TYPE_KEY;

    /**
     * Only hands its arguments to ComponentNode.
     */
    public IPhone(ModelElement2 i_modelElement, 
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
        // Final and false, so no subclass can allow a parent.
        return false;
    }

    /**
     * Always true and final, so the frame can always be resized and no subclass can change that.
     */
    public final boolean isResizable()
    {
        return true;
    }

    //
    // Element holder creation and editing
    //

    protected ElementHolder createElementHolder(ComponentNode i_componentToCopyFrom, ChangeSet io_changeSet)
    {
        // A new PhoneState for this node; with no source node it is returned without copied values
        // and without being installed here.
        PhoneState r_elementHolder = new PhoneState(this);
        
        // The holder is installed only when copying, and before the setters run, so their undo
        // entries share the copy's change set.
        if (i_componentToCopyFrom != null)
        {
            installElementHolder(r_elementHolder, io_changeSet);
            // The source must be backed by a PhoneState, or this cast throws.
            PhoneState oldState = (PhoneState)i_componentToCopyFrom.getEditableElementHolder();
            // Copies each of the source's four values in turn.
            r_elementHolder.setOrientation(oldState.getOrientation(), io_changeSet);
            r_elementHolder.setKeyboardVisible(oldState.getKeyboardVisible(), io_changeSet);
            r_elementHolder.setNavigationBar(oldState.getNavigationBar(), io_changeSet);
            r_elementHolder.setToolbarType(oldState.getToolbarType(), io_changeSet);
        }
        
        return r_elementHolder;
    }

    //
    // Getting/setting properties
    //

    public void setOrientation(int i_orientation)
    {
        // Reads the holder that the getter reads, so the comparison uses the value now shown.
        int oldOrientation = getOrientation();
        // No change set is made when the value is unchanged, so repeated sets add no undo step.
        if (!areEqual(oldOrientation, i_orientation))
        {   
            ChangeSet changeSet = new ChangeSet();
            // Apply, record old and new, then commit, all as one edit.
            applyOrientation(i_orientation, changeSet);
            changeSet.recordChange(oldOrientation, i_orientation);
            commitChanges(changeSet);
        }
    }

    public void applyOrientation(int i_orientation, ChangeSet io_changeSet)
    {
        // Must run before the cast so an editable holder exists; the caller owns the commit.
        ensureEditableElementHolder(io_changeSet);
        ((PhoneState)getEditableElementHolder()).setOrientation(i_orientation, io_changeSet);
    }

    /**
     * Casts getElementHolder to PhoneState, so this node's holder must be a PhoneState.
     */
    public int getOrientation()
    {
        return ((PhoneState)getElementHolder()).getOrientation();
    }
    

    /**
     * Same compare, apply, record and commit steps as setOrientation, for the keyboard flag;
     * setting true twice makes only one edit.
     */
    public void setKeyboardVisible(boolean i_keyboardVisible)
    {
        boolean oldKeyboardVisible = getKeyboardVisible();
        if (!areEqual(oldKeyboardVisible, i_keyboardVisible))
        {   
            ChangeSet changeSet = new ChangeSet();
            applyKeyboardVisible(i_keyboardVisible, changeSet);
            changeSet.recordChange(oldKeyboardVisible, i_keyboardVisible);
            commitChanges(changeSet);
        }
    }

    /**
     * Compares nothing: it makes the holder editable in the given change set and writes the flag,
     * even when the value is unchanged.
     */
    public void applyKeyboardVisible(boolean i_keyboardVisible, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((PhoneState)getEditableElementHolder()).setKeyboardVisible(i_keyboardVisible, io_changeSet);
    }

    public boolean getKeyboardVisible()
    {
        return ((PhoneState)getElementHolder()).getKeyboardVisible();
    }
    

    /**
     * Same steps as setOrientation, for the navigation bar value.
     */
    public void setNavigationBar(int i_navigationBar)
    {
        int oldNavigationBar = getNavigationBar();
        if (!areEqual(oldNavigationBar, i_navigationBar))
        {   
            ChangeSet changeSet = new ChangeSet();
            applyNavigationBar(i_navigationBar, changeSet);
            changeSet.recordChange(oldNavigationBar, i_navigationBar);
            commitChanges(changeSet);
        }
    }

    /**
     * Writes into the caller's change set with no comparison and no commit.
     */
    public void applyNavigationBar(int i_navigationBar, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((PhoneState)getEditableElementHolder()).setNavigationBar(i_navigationBar, io_changeSet);
    }

    public int getNavigationBar()
    {
        return ((PhoneState)getElementHolder()).getNavigationBar();
    }
    

    /**
     * Same steps as setOrientation, for the toolbar type.
     */
    public void setToolbarType(int i_toolbarType)
    {
        int oldToolbarType = getToolbarType();
        if (!areEqual(oldToolbarType, i_toolbarType))
        {   
            ChangeSet changeSet = new ChangeSet();
            applyToolbarType(i_toolbarType, changeSet);
            changeSet.recordChange(oldToolbarType, i_toolbarType);
            commitChanges(changeSet);
        }
    }

    /**
     * Writes into the caller's change set with no comparison and no commit.
     */
    public void applyToolbarType(int i_toolbarType, ChangeSet io_changeSet)
    {
        ensureEditableElementHolder(io_changeSet);
        ((PhoneState)getEditableElementHolder()).setToolbarType(i_toolbarType, io_changeSet);
    }

    public int getToolbarType()
    {
        return ((PhoneState)getElementHolder()).getToolbarType();
    }


    //
    // Initialization
    //

    protected void initElementHolderFromSchema()
    {
        // The model element must be an IPadSchema, or this cast throws; an element made with
        // PHONE_MODEL_TYPE is still an IPadSchema.
        IPadSchema schema = (IPadSchema)getModelElement();
        // Each property is loaded through its own ChangeSet(false) and none is committed here. The
        // values come from the schema getters, not the PhoneState defaults.
        applyOrientation(schema.getOrientation(), new ChangeSet(false));
        applyKeyboardVisible(schema.isKeyboardVisible(), new ChangeSet(false));
        applyNavigationBar(schema.getNavigationBar(), new ChangeSet(false));
        applyToolbarType(schema.getToolbarType(), new ChangeSet(false));
    }

    
    //
    // Reading/writing the state into schema fields
    //

    protected void writeElementHolderToSchema(ChangeSet io_changeSet)
    {
        // Same IPadSchema cast as initElementHolderFromSchema.
        IPadSchema schema = (IPadSchema)getModelElement();
        // Reads the editable holder, while the getters read getElementHolder.
        PhoneState state = (PhoneState)getEditableElementHolder();
        // Writes all four values into the caller's change set under IPad's keys, which
        // IPadSchema's getters read back.
        io_changeSet.setProperty(schema, ORIENTATION_KEY, state.getOrientation());
        io_changeSet.setProperty(schema, KEYBOARD_VISIBLE_KEY, state.getKeyboardVisible());
        io_changeSet.setProperty(schema, NAVIGATION_BAR_KEY, state.getNavigationBar());
        io_changeSet.setProperty(schema, TOOLBAR_TYPE_KEY, state.getToolbarType());
    }

    protected void writeDefaultElementHolderToSchema(ChangeSet io_changeSet)
    {
        // Uses the same keys as writeElementHolderToSchema, so a reset and a save touch the same
        // four properties.
        IPadSchema schema = (IPadSchema)getModelElement();
        // Writes the PhoneState defaults, not the current values.
        io_changeSet.setProperty(schema, ORIENTATION_KEY, PhoneState.DEFAULT_ORIENTATION);
        io_changeSet.setProperty(schema, KEYBOARD_VISIBLE_KEY, PhoneState.DEFAULT_KEYBOARD_VISIBLE);
        io_changeSet.setProperty(schema, NAVIGATION_BAR_KEY, PhoneState.DEFAULT_NAVIGATION_BAR);
        io_changeSet.setProperty(schema, TOOLBAR_TYPE_KEY, PhoneState.DEFAULT_TOOLBAR_TYPE);
    }

    
    //
    // Duplication and replacement
    //

    protected void copyElementHolderTo(ComponentNode i_target, ChangeSet io_changeSet)
    {
        // The target must be an IPhone. Values join the caller's change set through its apply
        // methods.
        IPhone st = (IPhone)i_target;
        // Each value is read through this node's getters and applied to the target without the
        // setters' compare and commit, so nothing is committed here and the caller's change set
        // holds the copy.
        st.applyOrientation(getOrientation(), io_changeSet);
        st.applyKeyboardVisible(getKeyboardVisible(), io_changeSet);
        st.applyNavigationBar(getNavigationBar(), io_changeSet);
        st.applyToolbarType(getToolbarType(), io_changeSet);
    }

}
