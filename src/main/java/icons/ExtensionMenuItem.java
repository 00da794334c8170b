/*
 * Menu item that wraps a new ExtensionMenuAction for each instance.
 */
package icons;

public class ExtensionMenuItem extends WrappedAction {
    public ExtensionMenuItem() {
        super(new ExtensionMenuAction());
    }
}
