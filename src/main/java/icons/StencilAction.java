/*
 * Toolbar action that toggles the pane titled "Stencil" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the Stencil.
 *
 */
public class StencilAction extends PaneToggleAction {
    public StencilAction() {
        super("Stencil", "icons/VPUML/toolbar/Stencil.png");
    }
}
