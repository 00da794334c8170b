/*
 * Gives snapping guides and handle lookups for phone views, each taken from the view's snap bounds
 * through DefaultSnapper helpers; every method casts the node to AndroidPhoneView, so any other
 * node type fails with ClassCastException.
 */
package icons;

import java.awt.Component;

public final class AndroidPhoneSnapper
    extends AbstractSnapper
{
    public void addEdgeGuides(DiagramNode host, Component target, SnapTable output) {
        DefaultSnapper.addAllEdgeLines(((AndroidPhoneView)host).getSnapBounds(), host, output);
    }

    public void addCenterGuides(DiagramNode source, Component shape, SnapTable target) {
        DefaultSnapper.addEdgeLines(((AndroidPhoneView)source).getSnapBounds(), source, target);
    }

    /**
     * The int is handed to sideOfY here, while findHandle hands its int to sideOfX.
     */
    public HandleType findHandleAt(DiagramNode shape, int target) {
        return DefaultSnapper.sideOfY(((AndroidPhoneView)shape).getSnapBounds(), target);
    }

    public HandleType findHandle(DiagramNode source, int shape) {
        return DefaultSnapper.sideOfX(((AndroidPhoneView)source).getSnapBounds(), shape);
    }
}
