/*
 * Passes PaneOpenAction the "Logical View" labels, the character 'A' and a toolbar icon path.
 */
package icons;

public class LogicalViewPaneAction extends PaneOpenAction {

  public LogicalViewPaneAction() {
    super("Logical View", "Logical View", 'A', "icons/VPUML/toolbar/LogicalView.png");

  }
}
