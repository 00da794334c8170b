/*
 * Holds the direction and arrow location that Popover edits. Each setter registers a popover undo
 * object before overwriting the field, then notifies the owning element under the Popover key.
 */
package icons;

public class PopoverState
       extends ElementHolder
{
    /**
     * Read once, when the class initialises, from the WFIPadPopover entry; a null entry makes
     * unboxing throw, and each Long is narrowed to int.
     */
    public static final int DEFAULT_DIRECTION       = (int)((Long)ComponentDefaults.get("WFIPadPopover", "direction")).longValue();
    public static final int DEFAULT_ARROW_LOCATION  = (int)((Long)ComponentDefaults.get("WFIPadPopover", "arrowLocation")).longValue();

    private int direction       = DEFAULT_DIRECTION;
    private int arrowLocation   = DEFAULT_ARROW_LOCATION;

    public PopoverState(ComponentNode i_component)
    {
        super(i_component) ;
    }

    public void setDirection(int i_direction, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoPopoverDirection(this));
        direction = i_direction;
        getElement().propertyChanged(Popover.DIRECTION_KEY);
    }

    public int getDirection()
    {
        return direction;
    }

    public void setArrowLocation(int i_arrowLocation, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoPopoverArrowLocation(this));
        arrowLocation = i_arrowLocation;
        getElement().propertyChanged(Popover.ARROW_LOCATION_KEY);
    }

    public int getArrowLocation()
    {
        return arrowLocation;
    }

}
