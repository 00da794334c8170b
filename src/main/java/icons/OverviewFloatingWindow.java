/*
 * Floating overview window that remembers its bounds across hide and show, kept in
 * DiagramOverview.boundsCache under its key.
 */
package icons;

import java.awt.Component;
import java.awt.Rectangle;

class OverviewFloatingWindow extends FloatingWindow {
  final String key;
  final DiagramOverview overview;

  OverviewFloatingWindow(DiagramOverview diagramOverview, Component owner,
                         DockPanel header, Component content, String windowKey) {
    super(owner, header, content);
    overview = diagramOverview;
    key = windowKey;
  }

  public void show(DockContainer container) {
    super.show(container);
    // Saved bounds are applied after the base show, so they override its placement; with no saved
    // entry the window keeps its current bounds.
    Rectangle bounds = (Rectangle) DiagramOverview.boundsCache.get(key);
    if (bounds != null)
      setBounds(bounds);
  }

  public void hide(DockContainer container) {
    DiagramOverview.boundsCache.put(key, getBounds());
    super.hide(container);
  }
}
