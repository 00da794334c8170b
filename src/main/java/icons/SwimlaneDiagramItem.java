/*
 * Hands WrappedAction a new SwimlaneDiagramAction built from false and the caller's name.
 */
package icons;

public class SwimlaneDiagramItem extends WrappedAction {
    public SwimlaneDiagramItem(String name) {
        super(new SwimlaneDiagramAction(false, name));
    }
}
