/*
 * Hands WrappedAction a new PortfolioDiagramAction constructed with the argument false.
 */
package icons;

public class PortfolioDiagramItem extends WrappedAction {
    public PortfolioDiagramItem() {
        super(new PortfolioDiagramAction(false));
    }
}
