/*
 * Holds a measured size with the unscaled width, height and scale it was measured for, so a caller
 * can compare all three before reusing it.
 */
package icons;

import java.awt.geom.Dimension2D;

/**
 * A size measured by a layout, with what it was measured for: the unscaled width and height and
 * the scale. It is reused while all three stay the same.
 */
final class ScaledSnapshot {

	final Dimension2D size;
	final int width;
	final int height;
	final float scale;

	ScaledSnapshot(Dimension2D size, int width, int height, float scale) {
		this.size = size;
		this.width = width;
		this.height = height;
		this.scale = scale;
	}
}
