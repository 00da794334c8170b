/*
 * Describes a figure search by shape type and point. matches accepts an item only when its type
 * name equals the wanted one (any type when null) and the given bounds contain the point (any
 * bounds when no point is set).
 */
package icons;

import java.awt.Point;

/**
 * What figures are looked for: those of a shape type (any when null) lying at a point, in canvas
 * coordinates (anywhere when null).
 */
public class Query {
	private final String typeName;
	private final Point point;

	public Query(String typeName, Point point) {
		this.typeName = typeName;
		// Copied, so moving the caller's Point later does not change the query; getPoint hands out
		// copies for the same reason.
		this.point = point != null ? new Point(point) : null;
	}

	public String getTypeName() {
		return typeName;
	}

	public Point getPoint() {
		return point != null ? new Point(point) : null;
	}

	/** Whether the item is of the type and lies at the point, with its bounds given in canvas coordinates. */
	public boolean matches(ColumnType item, java.awt.Rectangle canvasBounds) {
		if (item == null) {
			return false;
		}
		if (typeName != null && !typeName.equals(item.getTypeName())) {
			return false;
		}
		// With a point set, null bounds never match; e.g. point (5,5) lies in bounds (0,0,10,10)
		// but not in (6,0,10,10).
		return point == null || (canvasBounds != null && canvasBounds.contains(point));
	}
}
