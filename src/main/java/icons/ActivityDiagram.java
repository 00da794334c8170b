/*
 * Registers the activity diagram kind by its type id, display name and toolbar icon path.
 */
package icons;

/**
 * The Activity Diagram kind, offered on the "New Diagram" toolbar.
 */
public class ActivityDiagram extends DiagramTypeBase {

    public ActivityDiagram() {
        super("ActivityDiagram", "Activity Diagram", "icons/VPUML/diagram/activitydiagram/NewActivityPaper.png");
    }
}
