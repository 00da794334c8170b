/*
 * Passes PaneOpenAction the "Diagram Navigator" labels, the character 'I' and a toolbar icon path.
 */
package icons;

public class DiagramNavigatorPaneAction extends PaneOpenAction {

    public DiagramNavigatorPaneAction() {
        super("Diagram Navigator", "Diagram Navigator", 'I', "icons/VPUML/toolbar/DiagramNavigator.png");
    }
}
