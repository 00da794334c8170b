/*
 * Toolbar action that shows or hides the pane titled "Class Repository", using the toggle, label
 * and enablement logic of PaneToggleAction.
 */
package icons;

/**
 * Toggles the Class Repository.
 *
 */
public class ClassRepositoryAction extends PaneToggleAction {
    public ClassRepositoryAction() {
        super("Class Repository", "icons/VPUML/toolbar/ClassBrowser.png");
    }
}
