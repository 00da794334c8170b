/*
 * Pairs an area with a transform; getShape applies the transform on every call and returns a new
 * shape, while the stored area stays in its own coordinates.
 */
package icons;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;

/** An area that a brush paints, with the transform that takes it to image coordinates. */
public class BrushStroke {
	private final Area area;
	private final AffineTransform transform;

	public BrushStroke(Area area, AffineTransform transform) {
		this.area = area;
		// A null transform becomes the identity, so getShape never has to check for it.
		this.transform = transform == null ? new AffineTransform() : transform;
	}

	public Area getArea() {
		return area;
	}

	public AffineTransform getTransform() {
		return transform;
	}

	/** The area in image coordinates. */
	public Shape getShape() {
		// A null area gives an empty Area rather than null.
		return area == null ? new Area() : transform.createTransformedShape(area);
	}
}
