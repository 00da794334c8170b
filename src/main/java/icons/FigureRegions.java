/*
 * Holds the regions recorded for one figure of an exported image; the fields are set once in the
 * constructor and never reassigned.
 */
package icons;

import java.awt.Rectangle;

/**
 * The regions recorded for one figure of an exported diagram image: the figure's own bounds and
 * the regions of the elements drawn inside it (null when none).
 */
public class FigureRegions {
	private final ElementRegion[] regions;
	private final Rectangle bounds;
	private final ClassFigure figure;

	public FigureRegions(ElementRegion[] regions, Rectangle bounds, ClassFigure figure) {
		this.regions = regions;
		this.bounds = bounds;
		this.figure = figure;
	}

	/** The regions of the elements drawn inside the figure, or null. */
	public ElementRegion[] getRegions() {
		return regions;
	}

	public Rectangle getBounds() {
		// Returns a copy, so a caller that moves or resizes the rectangle leaves the stored bounds
		// unchanged.
		return new Rectangle(bounds);
	}

	public ClassFigure getFigure() {
		return figure;
	}
}
