/*
 * Dock item for the diagram overview that supplies its fixed component for any scope asked and
 * builds its header as an OverviewDockPanel.
 */
package icons;

import java.awt.Component;

class OverviewDockItem extends DockItem {
  final DiagramOverview overview;

  OverviewDockItem(DiagramOverview diagramOverview, ModelScope scope,
                   String title, Component component) {
    super(scope, title);
    overview = diagramOverview;
    this.component = component;
  }

  protected DockPanel createItem(String title) {
    return new OverviewDockPanel(this, this, title);
  }

  protected Component getComponent(ModelScope scope) {
    return component;
  }

  final Component component;
}
