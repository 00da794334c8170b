/*
 * Hands WrappedAction a new SimulationDiagramAction constructed with the argument false.
 */
package icons;

public class SimulationDiagramItem extends WrappedAction {
    public SimulationDiagramItem() {
        super(new SimulationDiagramAction(false));
    }
}
