/*
 * Hands WrappedAction a new SequenceDiagramAction constructed with the argument false.
 */
package icons;

public class SequenceDiagramItem extends WrappedAction {
    public SequenceDiagramItem() {
        super(new SequenceDiagramAction(false));
    }
}
