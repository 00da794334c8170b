/*
 * Holds the five values that ActionSheet edits. Each setter registers an undo object built from
 * this holder in the given ChangeSet, then overwrites the field, then notifies the owning element
 * under the matching ActionSheet key. The getters return the fields as they stand.
 */
package icons;

public class ActionSheetState
       extends ElementHolder
{
    /**
     * All defaults are read once, when the class initialises, from the WFIPadActionSheet entry in
     * ComponentDefaults; if a boolean or numeric lookup returns null, unboxing throws and the
     * class fails to initialise.
     */
    public static final String DEFAULT_DESCRIPTION  = (String)ComponentDefaults.get("WFIPadActionSheet", "description");
    public static final boolean DEFAULT_SHOW_DESCRIPTION  = ((Boolean)ComponentDefaults.get("WFIPadActionSheet", "showDescription")).booleanValue();
    /**
     * The default arrives as a Long and is narrowed to int, which keeps only its low 32 bits.
     */
    public static final int DEFAULT_DIRECTION    = (int)((Long)ComponentDefaults.get("WFIPadActionSheet", "direction")).longValue();
    public static final int DEFAULT_ARROW_LOCATION  = (int)((Long)ComponentDefaults.get("WFIPadActionSheet", "arrowLocation")).longValue();

    private String description   = DEFAULT_DESCRIPTION;
    /**
     * No default is read for buttons, so the field starts as null.
     */
    private String[] buttons;
    private boolean showDescription  = DEFAULT_SHOW_DESCRIPTION;
    private int direction    = DEFAULT_DIRECTION;
    private int arrowLocation  = DEFAULT_ARROW_LOCATION;

    public ActionSheetState(ComponentNode i_component)
    {
        super(i_component) ;
    }

    public void setDescription(String i_description, ChangeSet io_changeSet)
    {
        // The undo object is built before the assignment, while the field still holds the old
        // description.
        io_changeSet.addUndo(new UndoDescription(this));
        description = i_description;
        getElement().propertyChanged(ActionSheet.DESCRIPTION_KEY);
    }

    public String getDescription()
    {
        return description;
    }

    public void setButtons(String[] i_buttons, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoButtons(this));
        buttons = i_buttons;
        getElement().propertyChanged(ActionSheet.BUTTONS_KEY);
    }

    public String[] getButtons()
    {
        return buttons;
    }

    public void setShowDescription(boolean i_showDescription, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoShowDescription(this));
        showDescription = i_showDescription;
        getElement().propertyChanged(ActionSheet.SHOW_DESCRIPTION_KEY);
    }

    public boolean getShowDescription()
    {
        return showDescription;
    }

    public void setDirection(int i_direction, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoDirection(this));
        direction = i_direction;
        getElement().propertyChanged(ActionSheet.DIRECTION_KEY);
    }

    public int getDirection()
    {
        return direction;
    }

    public void setArrowLocation(int i_arrowLocation, ChangeSet io_changeSet)
    {
        io_changeSet.addUndo(new UndoArrowLocation(this));
        arrowLocation = i_arrowLocation;
        getElement().propertyChanged(ActionSheet.ARROW_LOCATION_KEY);
    }

    public int getArrowLocation()
    {
        return arrowLocation;
    }

}
