package icons;

import java.awt.Component;
import java.awt.Rectangle;

class OverviewFloatingWindow extends FloatingWindow {
  final String key;
  final DiagramOverview overview;

  OverviewFloatingWindow(DiagramOverview diagramoverview, Component component,
                         DockPanel dockpanel, Component component1, String s) {
    super(component, dockpanel, component1);
    overview = diagramoverview;
    key = s;
  }

  public void show(DockContainer dockcontainer) {
    super.show(dockcontainer);
    // Applies the cached bounds after the base show, so they override its placement.
    Rectangle rectangle = (Rectangle) DiagramOverview.boundsCache.get(key);
    if (rectangle != null)
      setBounds(rectangle);
  }

  public void hide(DockContainer dockcontainer) {
    // Bounds are saved before the base hide, while the window still reports them.
    DiagramOverview.boundsCache.put(key, getBounds());
    super.hide(dockcontainer);
  }
}
