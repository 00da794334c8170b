/*
 * Toolbar action that toggles the pane titled "ORM" through PaneToggleAction.
 */
package icons;

/**
 * Toggles the ORM.
 *
 */
public class OrmAction extends PaneToggleAction {
    public OrmAction() {
        super("ORM", "icons/VPUML/toolbar/ORM/ORM.png");
    }
}
