/*
 * An abstract drag policy that a canvas consults for its nodes. Subclasses say whether the policy
 * is active and which drops, moves and resizes of a node it permits. They also paint the drag
 * feedback behind the nodes and on a node, and add the snap points a dragged node offers to a
 * SnapTable.
 */
package icons;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * Drag policy for the nodes of a canvas: whether it applies, which drops, moves and resizes it
 * allows, and which snap points a node offers while it is dragged.
 */
public abstract class NodeHandlerBase {

    /** Whether this policy applies at all. */
    public abstract boolean isActive();

    /**
     * Whether node n may be dropped on the canvas; connect tells a drop that makes a connection
     * from a plain move.
     */
    public abstract boolean canDrop(Element2 n, Component canvas, boolean connect);

    /**
     * Whether node e may be moved; canResize answers the same question for resizing.
     */
    public abstract boolean canMove(Element2 e);

    public abstract boolean canResize(Element2 e);

    /** Paints what the policy shows behind the nodes while dragging. */
    public abstract void drawBackground(Box canvas, boolean connect, SnapTable gen);

    /** Paints what the policy shows on node n while dragging. */
    public abstract void drawNode(Element2 n, boolean connect, SnapTable gen);

    /** Adds the snap points node n offers to gen; pp is the drag point and rect the dragged bounds. */
    public abstract void collectPoints(Element2 n, Point pp, Rectangle rect, Component canvas, SnapTable gen);
}
