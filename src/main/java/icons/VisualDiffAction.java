/*
 * Menu item that wraps a new VisualDiffCommand for each instance.
 */
package icons;

public class VisualDiffAction extends WrappedAction {
    public VisualDiffAction() {
        super(new VisualDiffCommand());
    }
}
