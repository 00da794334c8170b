/*
 * Group node that holds child elements, which add themselves through the SvgElement constructor.
 * draw renders each child in insertion order. Bounds and hit tests combine the children's results,
 * and the group's own transform maps between the children's space and the parent's.
 */
package icons;

import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * An SVG element made of other elements: it paints its children in order, its bounds are theirs
 * together, and a point is in it when it is in one of them (all in its own transform).
 */
public class SvgGroupBase extends SvgElement {

	/**
	 * Insertion order is painting order, so later children paint over earlier ones.
	 */
	private final List<SvgElement> children = new ArrayList<SvgElement>();

	public SvgGroupBase(SvgPaintBase parent, Element node, boolean visible, AffineTransform transform) {
		super(parent, node, visible);
		// Set after super, which has already added this group to its parent.
		setTransform(transform);
	}

	public void addChild(SvgElement child) {
		// Null children and children already present (compared by equals) are ignored.
		if (child != null && !children.contains(child)) {
			children.add(child);
		}
	}

	public void removeChild(SvgElement child) {
		children.remove(child);
	}

	/** The children in painting order. */
	public SvgElement[] getChildren() {
		// Returns a copy, so draw iterates safely even if children are added or removed while
		// painting.
		return children.toArray(new SvgElement[children.size()]);
	}

	@Override
	public void draw(Graphics2D g, PaintContext2 context) {
		for (SvgElement child : getChildren()) {
			child.render(g, context);
		}
	}

	@Override
	public Rectangle2D getBounds() {
		return union(false);
	}

	@Override
	public Rectangle2D getLogicalBounds() {
		return union(true);
	}

	private Rectangle2D union(boolean logical) {
		Rectangle2D result = null;
		for (SvgElement child : children) {
			Rectangle2D b = logical ? child.getLogicalBounds() : child.getBounds();
			if (b != null) {
				if (result == null) {
					// Cloned so that add does not grow the child's own rectangle.
					result = (Rectangle2D) b.clone();
				}
				else {
					result.add(b);
				}
			}
		}
		if (result != null && getTransform() != null) {
			// Takes the bounds of the transformed box: a 10 by 10 box rotated 45 degrees gives
			// about 14.1 by 14.1.
			result = getTransform().createTransformedShape(result).getBounds2D();
		}
		return result;
	}

	@Override
	public boolean contains(double x, double y) {
		Point2D p = new Point2D.Double(x, y);
		if (getTransform() != null) {
			try {
				// Moves the point into the children's space; a transform that scales by 0 cannot
				// be inverted, so nothing is hit.
				p = getTransform().inverseTransform(p, null);
			}
			catch (java.awt.geom.NoninvertibleTransformException e) {
				return false;
			}
		}
		for (SvgElement child : children) {
			if (child.contains(p.getX(), p.getY())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isLeaf() {
		return false;
	}
}
