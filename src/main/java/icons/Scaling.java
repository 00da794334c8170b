/*
 * Keeps the zoom factor used for drawing, always positive.
 */
package icons;

/**
 * The zoom factor a figure is drawn at: sizes given at zoom 1 are multiplied by it.
 */
public final class Scaling {
	private final double factor;

	public Scaling(double factor) {
		// Zero, negative and NaN factors all fall back to 1.0; for example, -2 gives 1.0.
		this.factor = factor > 0 ? factor : 1.0;
	}

	public double getFactor() {
		return factor;
	}
}
