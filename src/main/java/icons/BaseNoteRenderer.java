package icons;

import java.awt.geom.Dimension2D;

/** Draws the notes of an element (e.g. a use case's scenarios) in a shape on a diagram. */
public abstract class BaseNoteRenderer {

	/**
	 * The size the notes take when laid out at the initial width (in scaled pixels) at the given
	 * scale; at least the initial height.
	 */
	public abstract Dimension2D computeSize(double initialWidth, double initialHeight, double maxWidth,
			double maxHeight, float scale);
}
