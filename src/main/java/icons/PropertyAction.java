/*
 * Toolbar action that toggles the pane titled "Property" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the Property.
 *
 */
public class PropertyAction extends PaneToggleAction {
    public PropertyAction() {
        super("Property", "icons/toolbar/Property.png");
    }
}
