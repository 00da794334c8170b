package icons;

import java.awt.Component;

class OverviewDockPanel extends DockPanel {
  final OverviewDockItem panel;

  OverviewDockPanel(OverviewDockItem overviewdockitem, DockItem dockitem,
                    String s) {
    super(dockitem, s);
    panel = overviewdockitem;
  }

  /**
   * Always returns null, whatever dock item is passed.
   */
  protected Component getComponent(DockItem dockitem) {
    return null;
  }
}
