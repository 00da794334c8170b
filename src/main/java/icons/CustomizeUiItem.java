/*
 * Passes a new CustomizeUiAction to WrappedAction; HelpMenuLoader always inserts one.
 */
package icons;

public class CustomizeUiItem extends WrappedAction {
    public CustomizeUiItem() {
        super(new CustomizeUiAction());
    }
}
