/*
 * Snapper base whose four callbacks measure against ShapeView.snapBoundsOf for the node, not the
 * Component passed in. The line and side logic is left to DefaultSnapper.
 */
package icons;

import java.awt.Component;

/**
 * Snaps against the outline a shape draws (its snap bounds), not its component bounds: edge and
 * center lines for edge guides, the outer lines for center guides.
 */
public abstract class SnapBoundsHandler
    extends AbstractSnapper
{
    public void addEdgeGuides(DiagramNode host, Component target, SnapTable output) {
        DefaultSnapper.addAllEdgeLines(ShapeView.snapBoundsOf(host), host, output);
    }

    public void addCenterGuides(DiagramNode source, Component shape, SnapTable target) {
        DefaultSnapper.addEdgeLines(ShapeView.snapBoundsOf(source), source, target);
    }

    /**
     * findHandleAt resolves the int through sideOfY and findHandle through sideOfX, both against
     * the node's snap bounds.
     */
    public HandleType findHandleAt(DiagramNode shape, int target) {
        return DefaultSnapper.sideOfY(ShapeView.snapBoundsOf(shape), target);
    }

    public HandleType findHandle(DiagramNode source, int shape) {
        return DefaultSnapper.sideOfX(ShapeView.snapBoundsOf(source), shape);
    }
}
