/*
 * Hands WrappedAction a new StateChartDiagramAction constructed with the argument false.
 */
package icons;

public class StateChartDiagramItem extends WrappedAction {
    public StateChartDiagramItem() {
        super(new StateChartDiagramAction(false));
    }
}
