/*
 * Hands WrappedAction a new ObjectDiagramAction constructed with the argument false.
 */
package icons;

public class ObjectDiagramItem extends WrappedAction {
    public ObjectDiagramItem() {
        super(new ObjectDiagramAction(false));
    }
}
