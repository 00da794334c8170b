/*
 * Hands WrappedAction a new TimelineDiagramAction constructed with the argument false.
 */
package icons;

public class TimelineDiagramItem extends WrappedAction {
    public TimelineDiagramItem() {
        super(new TimelineDiagramAction(false));
    }
}
