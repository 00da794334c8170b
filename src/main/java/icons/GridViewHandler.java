package icons;

import java.awt.Component;

/**
 * Snaps against the outer edges of a grid of repeated cells (grid view, collection view, web table): the center lines of such a
 * container fall between its cells, so they offer no guides.
 */
public final class GridViewHandler
    extends AbstractSnapper
{
    public void addEdgeGuides(DiagramNode host, Component target, SnapTable output) {
        DefaultSnapper.addEdgeLines(ShapeView.snapBoundsOf(host), host, output);
    }

    public void addCenterGuides(DiagramNode source, Component shape, SnapTable target) {
        DefaultSnapper.addEdgeLines(ShapeView.snapBoundsOf(source), source, target);
    }

    public HandleType findHandleAt(DiagramNode shape, int target) {
        HandleType side = DefaultSnapper.sideOfY(ShapeView.snapBoundsOf(shape), target);
        return side == HandleType.SIDE ? side : null;
    }

    public HandleType findHandle(DiagramNode source, int shape) {
        HandleType side = DefaultSnapper.sideOfX(ShapeView.snapBoundsOf(source), shape);
        return side == HandleType.SIDE ? side : null;
    }
}
