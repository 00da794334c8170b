/*
 * Hands WrappedAction a new FactDiagramAction constructed with the argument false.
 */
package icons;

public class FactDiagramItem extends WrappedAction {
    public FactDiagramItem() {
        super(new FactDiagramAction(false));
    }
}
