/*
 * Passes PaneOpenAction the "ORM" labels, the character 'R' and a toolbar icon path.
 */
package icons;

public class OrmPaneAction extends PaneOpenAction {

    public OrmPaneAction() {
        super("ORM", "ORM", 'R', "icons/VPUML/toolbar/ORM/ORM.png");
    }
}
