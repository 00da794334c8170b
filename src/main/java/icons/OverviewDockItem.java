package icons;

import java.awt.Component;

class OverviewDockItem extends DockItem {
  final DiagramOverview overview;

  OverviewDockItem(DiagramOverview diagramoverview, ModelScope modelscope,
                   String s, Component component) {
    super(modelscope, s);
    overview = diagramoverview;
    this.component = component;
  }

  /**
   * Panels for this item are always OverviewDockPanel instances.
   */
  protected DockPanel createItem(String s) {
    return new OverviewDockPanel(this, this, s);
  }

  /**
   * Always returns the component given at construction, whatever the scope.
   */
  protected Component getComponent(ModelScope modelscope) {
    return component;
  }

  final Component component;
}
