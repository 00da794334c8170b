/*
 * Menu item that wraps a new StyleAction2 for each instance.
 */
package icons;

public class StyleAction extends WrappedAction {
    public StyleAction() {
        super(new StyleAction2());
    }
}
