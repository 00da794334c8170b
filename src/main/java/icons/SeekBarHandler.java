/*
 * Gives the snapping engine a seek bar's guide lines. Both add methods put the same three lines
 * into the snap table: the floored vertical center as a horizontal edge, and the rounded left and
 * right x as vertical edges. The two find methods accept only a middle hit vertically and a side
 * hit horizontally and return null for anything else, so the top and bottom never act as handles.
 */
package icons;

import java.awt.Component;
import java.awt.Rectangle;

/**
 * Snaps a seek bar by its track: its left and right ends and the horizontal line through its
 * middle; the top and bottom of its thin bounds offer no guides.
 */
public final class SeekBarHandler
    extends AbstractSnapper
{
    public void addEdgeGuides(DiagramNode host, Component target, SnapTable output) {
        // For this shape the edge guides and the center guides are the same lines.
        addTrackLines(ShapeView.snapBoundsOf(host), host, output);
    }

    public void addCenterGuides(DiagramNode source, Component shape, SnapTable target) {
        addTrackLines(ShapeView.snapBoundsOf(source), source, target);
    }

    public HandleType findHandleAt(DiagramNode shape, int target) {
        HandleType side = DefaultSnapper.sideOfY(ShapeView.snapBoundsOf(shape), target);
        return side == HandleType.MIDDLE ? side : null;
    }

    public HandleType findHandle(DiagramNode source, int shape) {
        HandleType side = DefaultSnapper.sideOfX(ShapeView.snapBoundsOf(source), shape);
        return side == HandleType.SIDE ? side : null;
    }

    /** The middle line across the track (floored, as DefaultSnapper does) and both ends. */
    private static void addTrackLines(Rectangle bounds, DiagramNode item, SnapTable snapper) {
        // Example: bounds at y 10 with height 5 have a center of 12.5, which is floored to 12.
        snapper.addHorizontalEdge((int) Math.floor(bounds.getCenterY()), item);
        snapper.addVerticalEdge((int) Math.round(bounds.getMinX()), item);
        snapper.addVerticalEdge((int) Math.round(bounds.getMaxX()), item);
    }
}
