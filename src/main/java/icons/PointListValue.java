/*
 * A growable list of points addressed from 1; a() writes a point and d() reads one. Writing at an
 * index past the end pads the gap with null entries.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * The points of a drawn shape, by index (indexes start at 1). Setting a point past the end grows
 * the list; points never set read as null.
 */
public class PointListValue {
	private final List<PointConverter> points = new ArrayList<PointConverter>();

	/** Sets the point at the given index. */
	public void a(int index, PointConverter point) {
		// Example: on an empty list, a(3, p) adds three nulls and then replaces the third, so
		// indexes 1 and 2 read as null. An index below 1 makes set throw
		// IndexOutOfBoundsException.
		while (points.size() < index) {
			points.add(null);
		}
		points.set(index - 1, point);
	}

	/** The point at the given index, or null. */
	public PointConverter d(int index) {
		// Out-of-range reads, including 0 and negatives, give null instead of throwing.
		return index >= 1 && index <= points.size() ? points.get(index - 1) : null;
	}

	/** The number of indexes in use. */
	public int size() {
		return points.size();
	}
}
