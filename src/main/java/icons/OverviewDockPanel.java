/*
 * Header panel for the overview dock item; it reports no component of its own for any dock item.
 */
package icons;

import java.awt.Component;

class OverviewDockPanel extends DockPanel {
  final OverviewDockItem panel;

  OverviewDockPanel(OverviewDockItem overviewItem, DockItem dockItem,
                    String title) {
    super(dockItem, title);
    panel = overviewItem;
  }

  protected Component getComponent(DockItem dockItem) {
    return null;
  }
}
