/*
 * Hands WrappedAction a new ActivityDiagramAction constructed with the argument false.
 */
package icons;

public class ActivityDiagramItem extends WrappedAction {
    public ActivityDiagramItem() {
        super(new ActivityDiagramAction(false));
    }
}
