/*
 * A layout policy that decides which items and shapes take part in snapping, moving and resizing,
 * and adds guides to a SnapTable. ConnectorRouter.lookupPolicy returns one for each policy key.
 * GuideLayoutTask calls addEdgeGuides or addCenterGuides for each candidate box, and
 * GuideAccessorImpl.findHandle delegates to findHandle.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

public interface GuideRules
{
    boolean isActive();

    public boolean acceptsDrop(ColumnType target, Component component);

    public boolean canSnapTo(DiagramNode item, NamedComponent drag);
    public boolean canSnapFrom(DiagramNode item, NamedComponent drag);
    public boolean applyTarget(NamedComponent drag, boolean offset);
    public boolean isSnapCandidate(DiagramNode item, Component component, boolean rightCs);
    public boolean isShapeSnapCandidate(Element2 element,
        Component component, boolean rightCs);
    public boolean allowsMove(DiagramNode item, NamedComponent drag);
    public boolean allowsResize(DiagramNode item, NamedComponent drag);
    public void addEdgeGuides(DiagramNode item, Component component, SnapTable builder);
    public void addCenterGuides(DiagramNode item, Component component, SnapTable builder);
    /**
     * Both methods map a hit value on an item to a handle type; only findHandle is reached through
     * GuideAccessor.
     */
    public HandleType findHandleAt(DiagramNode item, int hit);
    public HandleType findHandle(DiagramNode item, int hit);

    public boolean canShapeSnap(Element2 element);
    public boolean canShapeResize(Element2 element);
    public boolean canShapeMove(Element2 element);
    public void addItemGuides(DiagramNode item, boolean offset, SnapTable builder);
    public void addShapeGuides(Element2 element, boolean offset, SnapTable builder);
    public void addShapeGuidesAt(Element2 element, Point x, Rectangle bounds,
        Component component, SnapTable builder);
}
