/*
 * Menu item that wraps a new ComponentCommand for each instance.
 */
package icons;

public class ComponentAction extends WrappedAction {
    public ComponentAction() {
        super(new ComponentCommand());
    }
}
