/*
 * The base connector figure, which many shape types extend. Source and target setters and the
 * point list call markModified only on a real change. The bend points move with the figure, and
 * copyView gives each copy its own points.
 */
package icons;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A connector between two figures (e.g. an association): its source and target figures, the
 * bend points of its path and its line colour.
 */
public class AssociationConnection extends ClassFigure implements ConnectorShape {
	private ClassFigure source;
	private ClassFigure target;
	private List<Point> points = new ArrayList<Point>();
	/**
	 * Starts as black.
	 */
	private Color color = Color.black;

	public AssociationConnection() {
		super("Association");
	}

	public AssociationConnection(String shapeType) {
		super(shapeType);
	}

	public ClassFigure getSource() {
		return source;
	}

	public void setSource(ClassFigure source) {
		// Compared by identity, so assigning an equal but different figure still counts as a
		// change.
		if (this.source != source) {
			this.source = source;
			markModified();
		}
	}

	public ClassFigure getTarget() {
		return target;
	}

	public void setTarget(ClassFigure target) {
		if (this.target != target) {
			this.target = target;
			markModified();
		}
	}

	/** The shape at the from end: the source figure. */
	public ClassFigure getFromShape() {
		return source;
	}

	/** The shape at the to end: the target figure. */
	public ClassFigure getToShape() {
		return target;
	}

	/** The model element shown at the source end, or null. */
	public ModelElement2 getFromModelElement() {
		ClassFigure end = getSource();
		return end == null ? null : end.getModelElement();
	}

	/** The model element shown at the target end, or null. */
	public ModelElement2 getToModelElement() {
		ClassFigure end = getTarget();
		return end == null ? null : end.getModelElement();
	}

	/** The figure at the source end, or null. */
	public ClassFigure getFirstClass() {
		return source;
	}

	/** The figure at the target end, or null. */
	public ClassFigure getSecondClass() {
		return target;
	}

	/** The kind of connector, i.e. its shape type. */
	public String getKind() {
		return getShapeType();
	}

	/**
	 * Whether the association can become a block (see ConvertToBlockPane): its model element is a
	 * modifiable association between two blocks.
	 */
	public boolean canConvertToBlock() {
		ModelElement2 element = getModelElement();
		// Requires a live, modifiable element whose model type is exactly "Association"; anything
		// else returns false before the ends are read.
		if (element == null || element.isDeleted() || !"Association".equals(element.getModelType()) || !element.canModify()) {
			return false;
		}
		ModelElement from = element.getSourceElement();
		ModelElement to = element.getTargetElement();
		// Both ends must exist and be SysML blocks. For example, a block linked to a class gives
		// false.
		return from != null && to != null && "SysMLBlock".equals(from.getModelType()) && "SysMLBlock".equals(to.getModelType());
	}

	/** The bend points, in order from source to target; callers may move them in place. */
	public Iterator getPoints() {
		// The iterator is over the live list, so removing through it changes the connector without
		// marking it modified.
		return points.iterator();
	}

	public int getPointCount() {
		return points.size();
	}

	public void addPoint(Point point) {
		// The point is copied, so later changes to the caller's Point do not move the bend point.
		points.add(new Point(point));
		markModified();
	}

	/** Drops every bend point, so the path runs straight from source to target. */
	public void reset() {
		// Clearing an empty list does not mark the figure modified.
		if (!points.isEmpty()) {
			points.clear();
			markModified();
		}
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		if (!color.equals(this.color)) {
			this.color = color;
			markModified();
		}
	}

	/** The model element of the link this connector shows; same as {@link #setModelElement(ModelElement2)}. */
	public void setLink(ModelElement2 link) {
		setModelElement(link);
	}

	public void translate(int dx, int dy) {
		super.translate(dx, dy);
		// The bend points move in place along with the figure, so the path keeps its shape.
		for (Point p : points) {
			p.translate(dx, dy);
		}
	}

	/** A copy with its own bend points, still attached to the same source and target. */
	public ComponentState copyView() {
		AssociationConnection copy = (AssociationConnection) super.copyView();
		// The copy gets a new list of new Points, so moving a bend point in one figure does not
		// move it in the other.
		copy.points = new ArrayList<Point>();
		for (Point p : points) {
			copy.points.add(new Point(p));
		}
		return copy;
	}
}
