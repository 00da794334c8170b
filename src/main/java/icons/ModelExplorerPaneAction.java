/*
 * Passes PaneOpenAction the labels "Model" and "Model Explorer", the character 'O' and an icon
 * path.
 */
package icons;

public class ModelExplorerPaneAction extends PaneOpenAction {

    public ModelExplorerPaneAction() {
        super("Model", "Model Explorer", 'O', "icons/VPUML/toolbar/ModelTreePane.png");
    }
}
