package icons;

public class OrmPaneAction extends PaneToggleAction {

    public OrmPaneAction() {
        // Opens the pane registered as "ORM", with mnemonic R.
        super("ORM", "ORM", 'R', "icons/VPUML/toolbar/ORM/ORM.png");
    }
}
