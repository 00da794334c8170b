/*
 * Toolbar action toggling the "Documentation" pane; PaneToggleAction looks up its label under
 * "Description" instead.
 */
package icons;

/**
 * Toggles the Documentation.
 *
 */
public class DocumentationAction extends PaneToggleAction {
    public DocumentationAction() {
        super("Documentation", "icons/toolbar/Documentation.png");
    }
}
