/*
 * Menu item that wraps a new SimulationAction for each instance.
 */
package icons;

public class SimulationItem extends WrappedAction {
    public SimulationItem() {
        super(new SimulationAction());
    }
}
