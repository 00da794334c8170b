package icons;

public class DiagramNavigatorPaneAction extends PaneToggleAction {

    public DiagramNavigatorPaneAction() {
        // Opens the pane registered as "Diagram Navigator", with mnemonic I.
        super("Diagram Navigator", "Diagram Navigator", 'I', "icons/VPUML/toolbar/DiagramNavigator.png");
    }
}
