/*
 * Hands WrappedAction a new ValueStreamDiagramAction constructed with the argument false.
 */
package icons;

public class ValueStreamDiagramItem extends WrappedAction {
    public ValueStreamDiagramItem() {
        super(new ValueStreamDiagramAction(false));
    }
}
