/*
 * Passes PaneOpenAction the "Diagram Overview" labels, the character 'V' and a toolbar icon path.
 */
package icons;

public class DiagramOverviewPaneAction extends PaneOpenAction {

  public DiagramOverviewPaneAction() {
    super("Diagram Overview", "Diagram Overview", 'V', "icons/toolbar/DiagramOverview.png");
  }

}
