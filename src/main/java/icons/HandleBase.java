/*
 * Hit tests against a rectangle at the origin, sized to the tool, and each test records the
 * pointer. drag adds the pointer's travel to the tool's location and, when the handle is sticky,
 * clamps the result so that the tool touches or overlaps the node's bounds.
 */
package icons;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Rectangle;

/**
 * The handle by which a tool is dragged about its node. The whole tool is the handle; a drag moves
 * the tool by the pointer's travel. A sticky handle keeps the tool on its node's bounds; a
 * connectable one shows the crosshair cursor, as links may start from it.
 */
public class HandleBase extends Handle {
	private final BaseTool tool;
	private final Element2 node;
	private Rectangle bounds = new Rectangle();
	private Point lastPoint;

	protected HandleBase(BaseTool tool, Element2 node) {
		super(tool, Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
		this.tool = tool;
		this.node = node;
	}

	@Override
	public Cursor getCursor() {
		// Both flags are fixed at true here, so the crosshair cursor shows unless a subclass
		// overrides isConnectable.
		return isConnectable() ? Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR) : super.getCursor();
	}

	public Element2 getNode() {
		return node;
	}

	/** Whether the tool stays on its node's bounds while dragged. */
	public boolean isSticky() {
		return true;
	}

	/** Whether links may start from the handle. */
	public boolean isConnectable() {
		return true;
	}

	@Override
	public void initBounds(Rectangle bounds) {
		// The shape bounds passed in are ignored; because this rectangle starts at 0,0, hitTest
		// expects points relative to the tool.
		this.bounds = new Rectangle(0, 0, tool.getWidth(), tool.getHeight());
	}

	@Override
	public boolean hitTest(Point p) {
		lastPoint = p;
		return bounds.contains(p);
	}

	/**
	 * Moves the tool by the pointer's travel. The pointer keeps its place in the moved tool, so
	 * the next travel is measured from the same point.
	 */
	@Override
	public Rectangle drag(Rectangle shapeBounds, Point p) {
		// A drag with no earlier hit only records the point and moves nothing.
		if (lastPoint == null) {
			lastPoint = p;
			return null;
		}
		int x = tool.getX() + p.x - lastPoint.x;
		int y = tool.getY() + p.y - lastPoint.y;
		if (isSticky()) {
			Rectangle area = node.getBounds();
			// For example, a node at x 100 with width 50 and a tool 10 wide clamp x to the range
			// 90 to 150, so a computed x of 200 becomes 150.
			x = Math.max(area.x - tool.getWidth(), Math.min(x, area.x + area.width));
			y = Math.max(area.y - tool.getHeight(), Math.min(y, area.y + area.height));
		}
		tool.setLocation(x, y);
		// Null tells HandleCanvas to repaint the whole canvas.
		return null;
	}
}
