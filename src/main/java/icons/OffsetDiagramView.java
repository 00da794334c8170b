package icons;

import java.awt.Point;

/**
 * A diagram view that draws its diagram shifted: a point of the diagram is shown at that point
 * plus the origin.
 */
public interface OffsetDiagramView {
	Point getOrigin();
}
