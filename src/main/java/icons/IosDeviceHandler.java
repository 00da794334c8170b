package icons;

import java.awt.Component;

/**
 * Snaps against the outline of an iPhone or iPad (its snap bounds), not its component bounds.
 */
public final class IosDeviceHandler
    extends AbstractSnapper
{
    public void addEdgeGuides(DiagramNode host, Component target, SnapTable output) {
        DefaultSnapper.addAllEdgeLines(ShapeView.snapBoundsOf(host), host, output);
    }

    public void addCenterGuides(DiagramNode source, Component shape, SnapTable target) {
        DefaultSnapper.addEdgeLines(ShapeView.snapBoundsOf(source), source, target);
    }

    public HandleType findHandleAt(DiagramNode shape, int target) {
        return DefaultSnapper.sideOfY(ShapeView.snapBoundsOf(shape), target);
    }

    public HandleType findHandle(DiagramNode source, int shape) {
        return DefaultSnapper.sideOfX(ShapeView.snapBoundsOf(source), shape);
    }
}
