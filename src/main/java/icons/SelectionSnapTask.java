/*
 * Background task that fills a SnapTable with point guides for an element whose point is being
 * dragged. It first clears the table's points. It then adds guides from the element's parent and
 * child nodes and shapes, using the dragged element's own policy. Finally, it adds guides from
 * every candidate shape on the host, using each shape's own policy. Every step re-checks isActive,
 * so a replaced worker stops adding guides.
 */
package icons;

import java.awt.Point;
import java.awt.Rectangle;

class SelectionSnapTask extends SnapTask {

  public SelectionSnapTask(ConnectorRouter layout, ItemSource adapter, SnapTable tablemgr) {
    super(layout, adapter, tablemgr);
  }

  private ItemSource getSourceItem() {
    return (ItemSource)getSource();
  }

  @Override
  protected void applySnaps(SnapTable target) {
    Canvas host = manager.getHost();
    ItemSource source = getSourceItem();
    // Only a PointItemSource is handled; any other source leaves the table unchanged.
    if (source instanceof PointItemSource) {
      PointItemSource psource = (PointItemSource)source;
      Element2 element = ((PointItemSource)source).getItem();
      GuideRules snapper = ConnectorRouter.lookupPolicy(element.getSnapType());
      Point current = psource.getPoint();
      Rectangle visible = host.getVisibleRect();
      // Points are cleared only while this worker is still active, so a stale worker never wipes a
      // newer table.
      if (isActive()) target.clearPoints();
      if (isActive()) {
        Box parentNode = element.getParentNode();
        Element2 parentShape = element.getParentShape();
        Box childNode = element.getChildNode();
        Element2 childShape = element.getChildShape();
        // Null parents or children are left to the candidate checks in ConnectorRouter.
        if (isActive() && manager.isBoxCandidate(parentNode, element, false, snapper)) snapper.addItemGuides(parentNode, true, target);
        if (isActive() && manager.isShapeCandidate(parentShape, element, false, snapper)) snapper.addShapeGuides(parentShape, true, target);
        if (isActive() && manager.isBoxCandidate(childNode, element, false, snapper)) snapper.addItemGuides(childNode, true, target);
        if (isActive() && manager.isShapeCandidate(childShape, element, false, snapper)) snapper.addShapeGuides(childShape, true, target);
      }
      for (Object object : host.getElements()) {
        if (object instanceof Element2 && isActive()) {
          Element2 item = (Element2)object;
          if (manager.isShapeCandidate(item, element, false, snapper)) {
            // The shape's own policy decides its guides; the dragged element is passed as the host
            // component.
            ConnectorRouter.lookupPolicy(item.getSnapType()).addShapeGuidesAt(item, current, visible, element, target);
          }
        }
      }
    }
  }

}
