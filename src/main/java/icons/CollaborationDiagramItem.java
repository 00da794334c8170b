/*
 * Hands WrappedAction a new CollaborationDiagramAction constructed with the argument false.
 */
package icons;

public class CollaborationDiagramItem extends WrappedAction {
    public CollaborationDiagramItem() {
        super(new CollaborationDiagramAction(false));
    }
}
