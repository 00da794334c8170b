/*
 * Hands WrappedAction a new RiskDiagramAction constructed with the argument false.
 */
package icons;

public class RiskDiagramItem extends WrappedAction {
    public RiskDiagramItem() {
        super(new RiskDiagramAction(false));
    }
}
