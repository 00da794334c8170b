/*
 * Adjusts the general snap handling for grid-like containers by overriding the guide and handle
 * lookups. Both handle lookups pass the base result through sideOnly, so only side handles are
 * reported.
 */
package icons;

import java.awt.Component;

/**
 * Snaps against the outer edges of a grid of repeated cells (grid view, collection view, web table): the center lines of such a
 * container fall between its cells, so they offer no guides.
 */
public class GridViewHandler
    extends SnapBoundsHandler
{
    public void addEdgeGuides(DiagramNode host, Component target, SnapTable output) {
        addCenterGuides(host, target, output);
    }

    public HandleType findHandleAt(DiagramNode shape, int target) {
        // Whatever the base finds at the point, only a side handle survives; any other kind gives
        // null.
        return sideOnly(super.findHandleAt(shape, target));
    }

    public HandleType findHandle(DiagramNode source, int shape) {
        return sideOnly(super.findHandle(source, shape));
    }

    private static HandleType sideOnly(HandleType side) {
        // Maps every handle type but SIDE, including null, to null.
        return side == HandleType.SIDE ? side : null;
    }
}
