/*
 * Pairs a model element with its drawn rectangle in an exported image.
 */
package icons;

import java.awt.Rectangle;

/**
 * The area of an exported diagram image where a model element is drawn (in diagram
 * coordinates), as recorded for image maps.
 */
public class ElementRegion {
	private final ModelElement2 element;
	private final Rectangle bounds;

	public ElementRegion(ModelElement2 element, Rectangle bounds) {
		this.element = element;
		this.bounds = bounds;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public Rectangle getBounds() {
		// Returns a copy, so changing the result does not move the stored region.
		return new Rectangle(bounds);
	}
}
