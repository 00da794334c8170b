/*
 * Hands WrappedAction a new InternalBlockDiagramAction constructed with the argument false.
 */
package icons;

public class InternalBlockDiagramItem extends WrappedAction {
    public InternalBlockDiagramItem() {
        super(new InternalBlockDiagramAction(false));
    }
}
