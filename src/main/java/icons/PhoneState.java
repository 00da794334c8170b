/*
 * Holds orientation, keyboard visibility, navigation bar and toolbar type for a phone frame, with
 * defaults taken from the WFIPhone entry of ComponentDefaults. Each setter registers a
 * phone-specific undo object in the given ChangeSet before overwriting the field, then fires
 * propertyChanged with a literal name. Those names are the same strings as IPad's key constants.
 */
package icons;

public class PhoneState
       extends ElementHolder
{
    /**
     * Read once, when the class initialises; a null numeric or boolean entry makes unboxing throw,
     * so the class fails to initialise. Each Long is narrowed to int, which keeps only its low 32
     * bits.
     */
    public static final int     DEFAULT_ORIENTATION      = (int)((Long)ComponentDefaults.get("WFIPhone", "orientation")).longValue(); 
    public static final boolean DEFAULT_KEYBOARD_VISIBLE = ((Boolean)ComponentDefaults.get("WFIPhone", "keyboardVisible")).booleanValue();
    public static final int     DEFAULT_NAVIGATION_BAR   = (int)((Long)ComponentDefaults.get("WFIPhone", "navigationBar")).longValue();
    public static final int     DEFAULT_TOOLBAR_TYPE     = (int)((Long)ComponentDefaults.get("WFIPhone", "toolbarType")).longValue();

    private int orientation      = DEFAULT_ORIENTATION; 
    private boolean keyboardVisible = DEFAULT_KEYBOARD_VISIBLE; 
    private int navigationBar   = DEFAULT_NAVIGATION_BAR;
    private int toolbarType     = DEFAULT_TOOLBAR_TYPE;    

    public PhoneState(ComponentNode i_component)
    {
        super(i_component) ;
    }

    public void setOrientation(int i_orientation, ChangeSet io_changeSet)
    {
        // The undo object is built before the field changes, so it is created while the old
        // orientation is still in place.
        io_changeSet.addUndo(new UndoPhoneOrientation(this));
        orientation = i_orientation;
        getElement().propertyChanged("orientation");
    }

    public int getOrientation()
    {
        return orientation;
    }

    public void setKeyboardVisible(boolean i_keyboardVisible, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoPhoneKeyboardVisible(this));
        keyboardVisible = i_keyboardVisible;
        getElement().propertyChanged("keyboardVisible");
    }

    public boolean getKeyboardVisible()
    {
        return keyboardVisible;
    }

    public void setNavigationBar(int i_navigationBar, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoPhoneNavigationBar(this));
        navigationBar = i_navigationBar;
        getElement().propertyChanged("navigationBar");
    }

    public int getNavigationBar()
    {
        return navigationBar;
    }

    public void setToolbarType(int i_toolbarType, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoPhoneToolbarType(this));
        toolbarType = i_toolbarType;
        getElement().propertyChanged("toolbarType");
    }

    public int getToolbarType()
    {
        return toolbarType;
    }

}
