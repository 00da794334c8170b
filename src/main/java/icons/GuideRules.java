package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Snapping rules for one policy, looked up by name through ConnectorRouter.lookupPolicy.
 */
public interface GuideRules
{
    boolean isActive();

    public boolean acceptsDrop(ColumnType target, Component component);

    public boolean canSnapTo(Box item, NamedComponent drag);
    public boolean canSnapFrom(Box item, NamedComponent drag);
    public boolean applyTarget(NamedComponent drag, boolean offset);
    public boolean isSnapCandidate(Box item, Component component, boolean rightCs);
    public boolean isShapeSnapCandidate(GraphNode element,
        Component component, boolean rightCs);
    public boolean allowsMove(Box item, NamedComponent drag);
    public boolean allowsResize(Box item, NamedComponent drag);
    /**
     * GuideLayoutTask calls this for SnapItemAdapter targets and addCenterGuides for all others,
     * once per box not yet in the table.
     */
    public void addEdgeGuides(Box item, Component component, SnapTable builder);
    public void addCenterGuides(Box item, Component component, SnapTable builder);
    public HandleType findHandleAt(Box item, int hit);
    /**
     * GuideAccessorImpl.findHandle delegates here unchanged.
     */
    public HandleType findHandle(Box item, int hit);

    public boolean canShapeSnap(GraphNode element);
    public boolean canShapeResize(GraphNode element);
    public boolean canShapeMove(GraphNode element);
    public void addItemGuides(Box item, boolean offset, SnapTable builder);
    public void addShapeGuides(GraphNode element, boolean offset, SnapTable builder);
    public void addShapeGuidesAt(GraphNode element, Point x, Rectangle bounds,
        Component component, SnapTable builder);
}
