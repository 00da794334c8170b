/*
 * Decides which editing actions an element allows and which snap points it contributes while being
 * dragged. Any element may move. Drops are allowed for connecting, or for any element other than
 * the target component. Only FolderValue elements with kind-2 ports and differing min and max Y
 * can be resized. Snapping always offers the top-left corner, and adds the bottom-right corner for
 * kind-2 ports on nodes not in mode 2.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

public final class GraphEditPolicy extends NodeHandlerBase
{
    /**
     * Only a FolderValue can report as pinned, and only while its mode is 2.
     */
    private boolean isPinned(Element2 s) {
        if (s instanceof FolderValue) {
            FolderValue folder = ((FolderValue) s);
            return 2 == folder.getMode();
        };
        return false;
    }

    @Override
	public boolean isActive() {
        return true;
	}

    /**
     * The comparison is by reference, so an element is refused only when it is the very canvas
     * component and no connection is being made.
     */
    @Override
	public boolean canDrop(Element2 n, Component canvas, boolean connect) {
        return connect || (n != canvas);
	}

	@Override
	public boolean canMove(Element2 e) {
        return true;
	}
	
	@Override
	public boolean canResize(Element2 e) {
        // Equal min and max Y refuses resizing, e.g. a node spanning y 40 to 40.
        if (e instanceof FolderValue) {
            FolderValue node = (FolderValue) e;
            return node.getPorts().getKind() == 2 &&
                node.getMinY() != node.getMaxY();
        };
        return false;
	}

	public void drawBackground(Box canvas, boolean connect, SnapTable gen) {
	}

	public void drawNode(Element2 n, boolean connect, SnapTable gen) {
	}
	
	public void collectPoints(Element2 n, Point pp, Rectangle rect, Component canvas, SnapTable gen)
	{
        // snap to top-left corner
        gen.addPointTo(new Point(n.getMinX(), n.getMinY()), true, false);

        // also snap to the bottom-right corner unless the node is pinned
	    PointSource p =n.getPorts();
	    if (p.getKind() == 2 && !isPinned(n)) {
	        gen.addPointTo(new Point(n.getMaxX(), n.getMaxY()), true, false);
	    }
	}
}
