/*
 * Holds the four values that IPad edits. Each setter registers an undo object built from this
 * holder in the given ChangeSet before overwriting the field, then notifies the owning element
 * under the matching IPad key. The getters return the fields as they stand.
 */
package icons;

public class IPadState
       extends ElementHolder
{
    /**
     * Read once, when the class initialises, from the WFIPad entry in ComponentDefaults; a null
     * numeric or boolean entry makes unboxing throw, and the class then fails to initialise.
     * Numbers arrive as Long and are narrowed to int.
     */
    public static final int     DEFAULT_ORIENTATION      = (int)((Long)ComponentDefaults.get("WFIPad", "orientation")).longValue();
    public static final boolean DEFAULT_KEYBOARD_VISIBLE = ((Boolean)ComponentDefaults.get("WFIPad", "keyboardVisible")).booleanValue();
    public static final int     DEFAULT_NAVIGATION_BAR   = (int)((Long)ComponentDefaults.get("WFIPad", "navigationBar")).longValue();
    public static final int     DEFAULT_TOOLBAR_TYPE     = (int)((Long)ComponentDefaults.get("WFIPad", "toolbarType")).longValue();

    private int orientation      = DEFAULT_ORIENTATION; 
    private boolean keyboardVisible = DEFAULT_KEYBOARD_VISIBLE; 
    private int navigationBar   = DEFAULT_NAVIGATION_BAR;
    private int toolbarType     = DEFAULT_TOOLBAR_TYPE;    

    public IPadState(ComponentNode i_component)
    {
        super(i_component) ;
    }

    public void setOrientation(int i_orientation, ChangeSet io_changeSet)
    {
        // The undo object is created while the field still holds the old orientation, because the
        // assignment follows it.
        io_changeSet.addUndo(new UndoOrientation(this));
        orientation = i_orientation;
        getElement().propertyChanged(IPad.ORIENTATION_KEY);
    }

    public int getOrientation()
    {
        return orientation;
    }

    public void setKeyboardVisible(boolean i_keyboardVisible, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoKeyboardVisible(this));
        keyboardVisible = i_keyboardVisible;
        getElement().propertyChanged(IPad.KEYBOARD_VISIBLE_KEY);
    }

    public boolean getKeyboardVisible()
    {
        return keyboardVisible;
    }

    public void setNavigationBar(int i_navigationBar, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoNavigationBar(this));
        navigationBar = i_navigationBar;
        getElement().propertyChanged(IPad.NAVIGATION_BAR_KEY);
    }

    public int getNavigationBar()
    {
        return navigationBar;
    }

    public void setToolbarType(int i_toolbarType, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoToolbarType(this));
        toolbarType = i_toolbarType;
        getElement().propertyChanged(IPad.TOOLBAR_TYPE_KEY);
    }

    public int getToolbarType()
    {
        return toolbarType;
    }

}
