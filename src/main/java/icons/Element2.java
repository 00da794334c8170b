/*
 * Stores a line element's two end points in its parent's coordinate space and keeps the component
 * bounds equal to the rectangle they span. Every geometry query (min/max, ports, anchors) is
 * derived from those two points. Each end holds at most one attachment, a node (Box) or another
 * line (Element2), set as a pair by setParent and setChild. getSource and getTarget turn an end
 * into a Vertex, either straight from the attachment or by hit-testing the canvas. Type name, type
 * key and type id are the same string; only the snap key can be overridden.
 */
package icons;

import java.awt.Point;
import java.awt.Rectangle;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A line-shaped element view on a diagram canvas: it runs from a start point to an end point,
 * and each end may be attached to a node or to another line element. Its component bounds are
 * the rectangle spanned by the two points.
 */
public abstract class Element2 extends JComponent implements ColumnType {
	private final String typeName;
	/**
	 * Null means getSnapType falls back to getTypeKey; setting it back to null restores that
	 * fallback.
	 */
	private String snapType;
	private ModelElement2 element;
	private NodeView label;
	/**
	 * Kept in the parent's coordinate space, the same space as the bounds. The Point objects are
	 * never replaced, only updated through setLocation.
	 */
	private final Point start = new Point();
	private final Point end = new Point();
	/**
	 * The attachment of the start end; it is replaced together with parentShape by setParent.
	 */
	private Box parentNode;
	private Element2 parentShape;
	/**
	 * The attachment of the end point; it is replaced together with childShape by setChild.
	 */
	private Box childNode;
	private Element2 childShape;
	private boolean locked;
	private boolean fixed;
	private boolean container;

	protected Element2(String typeName) {
		this.typeName = typeName;
	}

	public String getTypeName() {
		return typeName;
	}

	/** The key naming the layout policy for this element: its type name. */
	public String getTypeKey() {
		return typeName;
	}

	/** Same as the type name; the id the type registries map. */
	public String getTypeId() {
		return typeName;
	}

	/** The key of the snapping rules for this element; its type key unless set otherwise. */
	public String getSnapType() {
		return snapType != null ? snapType : getTypeKey();
	}

	public void setSnapType(String snapType) {
		this.snapType = snapType;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public void setElement(ModelElement2 element) {
		this.element = element;
		// Repaints so the view shows the new model element; the other setters here do not repaint.
		repaint();
	}

	public NodeView getLabel() {
		return label;
	}

	public void setLabel(NodeView label) {
		this.label = label;
	}

	/** The nearest component holding this element that is an element container, or null. */
	public ElementContainer getContainer() {
		return (ElementContainer) SwingUtilities.getAncestorOfClass(ElementContainer.class, this);
	}

	public Canvas getCanvas() {
		return (Canvas) SwingUtilities.getAncestorOfClass(Canvas.class, this);
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public float getPreferredWidth() {
		// Divides the pixel width by the zoom to give the width at zoom 1; for example, 200 px at
		// zoom 2.0 gives 100.
		return (float) (getPreferredSize().width / getZoom());
	}

	// ---- end points ---------------------------------------------------------------------------

	public int getStartX() {
		return start.x;
	}

	public int getStartY() {
		return start.y;
	}

	public int getEndX() {
		return end.x;
	}

	public int getEndY() {
		return end.y;
	}

	/** Moves both end points; the component bounds follow. */
	public void setPoints(Point start, Point end) {
		// The coordinates are copied into the fields, so later changes to the caller's Point
		// objects do not move the element.
		this.start.setLocation(start);
		this.end.setLocation(end);
		// Rectangle(Point) starts as an empty rectangle at start, and add(end) grows it to cover
		// end. For example, start (50,80) and end (10,20) give x=10, y=20, width 40, height 60.
		Rectangle r = new Rectangle(start);
		r.add(end);
		// Width and height are at least 1, so a horizontal or vertical line, or two equal points,
		// still gets a non-empty component. For example, (10,5) to (60,5) gives bounds 10,5,50,1.
		setBounds(r.x, r.y, Math.max(1, r.width), Math.max(1, r.height));
	}

	public int getMinX() {
		return Math.min(start.x, end.x);
	}

	public int getMinY() {
		return Math.min(start.y, end.y);
	}

	public int getMaxX() {
		return Math.max(start.x, end.x);
	}

	public int getMaxY() {
		return Math.max(start.y, end.y);
	}

	/** The start and end points relative to the element's location. */
	public PointSource getPorts() {
		// Subtracting the element's location converts the points to local coordinates; for
		// example, with bounds at (10,20) and start (50,80), the start port is (40,60).
		int x = getX(), y = getY();
		return new PointSource(new Point(start.x - x, start.y - y), new Point(end.x - x, end.y - y));
	}

	/** Same as {@link #getPorts()}. */
	public PointSource getPointSource() {
		return getPorts();
	}

	/** The component the element is shown in: its canvas, else its parent, else itself. */
	public java.awt.Component getDisplayComponent() {
		Canvas canvas = getCanvas();
		if (canvas != null) {
			return canvas;
		}
		// Falls back to this element itself when it has no parent at all.
		return getParent() != null ? getParent() : this;
	}

	/** The anchor of whichever end lies further left (the start on a tie). */
	public Anchor getLeftAnchor() {
		// The flag is true exactly when the start is the left end, ties included. getRightAnchor
		// passes the opposite test (start.x > end.x), so the two anchors always pick opposite
		// ends.
		return new Anchor(this, start.x <= end.x);
	}

	/** The anchor of whichever end lies further right (the end on a tie). */
	public Anchor getRightAnchor() {
		return new Anchor(this, start.x > end.x);
	}

	// ---- attached ends ------------------------------------------------------------------------

	/** The node the start is attached to, or null. */
	public Box getParentNode() {
		return parentNode;
	}

	/** The line element the start is attached to, or null. */
	public Element2 getParentShape() {
		return parentShape;
	}

	/** The node the end is attached to, or null. */
	public Box getChildNode() {
		return childNode;
	}

	/** The line element the end is attached to, or null. */
	public Element2 getChildShape() {
		return childShape;
	}

	/**
	 * The node the start is at: the attached node when it is a {@link Vertex}, else the innermost
	 * node of the canvas whose bounds hold the start point; null when there is none.
	 */
	public Vertex getSource() {
		return findVertex(parentNode, start);
	}

	/** The node the end is at, found as for {@link #getSource()}. */
	public Vertex getTarget() {
		return findVertex(childNode, end);
	}

	private Vertex findVertex(Box attached, Point point) {
		// An attached Vertex is returned without any hit-test. An attached Box that is not a
		// Vertex, or no attachment at all, falls through to the canvas search.
		if (attached instanceof Vertex) {
			return (Vertex) attached;
		}
		java.awt.Container host = getParent();
		Canvas canvas = getCanvas();
		// Without a parent there is no coordinate space to convert from, and without a canvas
		// there is nothing to search.
		if (host == null || canvas == null) {
			return null;
		}
		// The end point is moved into canvas space so it can be compared with each item's bounds,
		// which are converted to canvas space too.
		Point at = SwingUtilities.convertPoint(host, point, canvas);
		Vertex found = null;
		int depth = -1;
		for (Object item : canvas.getAllItems()) {
			// Only items that are both a Vertex and an AWT component can be hit-tested; a
			// parentless one has no bounds to convert and is skipped.
			if (!(item instanceof Vertex) || !(item instanceof java.awt.Component)) {
				continue;
			}
			java.awt.Component c = (java.awt.Component) item;
			if (c.getParent() == null) {
				continue;
			}
			Rectangle r = SwingUtilities.convertRectangle(c.getParent(), c.getBounds(), canvas);
			int d = 0;
			// The depth is the number of owner shapes above the item: 0 for a top-level node, 1
			// for a node owned by one other, and so on.
			for (Vertex o = ((Vertex) item).getOwnerShape(); o != null; o = o.getOwnerShape()) {
				d++;
			}
			// The strict > keeps the first item found at the deepest level, so a nested node beats
			// the node holding it. Because depth starts at -1, any containing top-level node
			// qualifies. For example, a point inside B (depth 1), which is owned by A (depth 0),
			// yields B.
			if (r.contains(at) && d > depth) {
				found = (Vertex) item;
				depth = d;
			}
		}
		return found;
	}

	/** Attaches the start to a node or a line element (the other argument is null). */
	public void setParent(Box node, Element2 shape) {
		parentNode = node;
		parentShape = shape;
	}

	/** Attaches the end to a node or a line element (the other argument is null). */
	public void setChild(Box node, Element2 shape) {
		childNode = node;
		childShape = shape;
	}

	// ---- state flags --------------------------------------------------------------------------

	/**
	 * Whether the element is off any canvas; with ends, also when neither end is attached to
	 * anything.
	 */
	public boolean isDetached(boolean ends) {
		// An element with no Swing parent counts as detached whatever ends says; with ends false,
		// a parented element is never detached.
		if (getParent() == null) {
			return true;
		}
		return ends && parentNode == null && parentShape == null && childNode == null && childShape == null;
	}

	/** Whether the element is fixed in place on its container. */
	public boolean isFixed() {
		return fixed;
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	/** Whether the line element attached at either end is fixed. */
	public boolean hasFixedChild() {
		// Looks only one level deep: the attached lines' own attachments are not checked.
		return (parentShape != null && parentShape.isFixed()) || (childShape != null && childShape.isFixed());
	}

	/** Whether the element holds other elements, so it can't be dragged out of its pane. */
	public boolean isContainer() {
		return container;
	}

	public void setContainer(boolean container) {
		this.container = container;
	}
}
