/*
 * Toolbar action that toggles the pane titled "Model Explorer" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the Model Explorer.
 *
 */
public class ModelExplorerAction extends PaneToggleAction {
    public ModelExplorerAction() {
        super("Model Explorer", "icons/VPUML/toolbar/ModelTreePane.png");
    }

}
