/*
 * Menu item that wraps a new ScenarioListAction for each instance.
 */
package icons;

public class ScenarioListItem extends WrappedAction {
    public ScenarioListItem() {
        super(new ScenarioListAction());
    }
}
