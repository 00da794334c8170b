/*
 * Passes PaneOpenAction the "Class Repository" labels, the character 'L' and a toolbar icon path.
 */
package icons;

public class ClassRepositoryPaneAction extends PaneOpenAction {

    public ClassRepositoryPaneAction() {
        super("Class Repository", "Class Repository", 'L', "icons/VPUML/toolbar/ClassBrowser.png");
    }
}
