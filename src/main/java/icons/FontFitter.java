/*
 * Scales a font's size linearly so that its line height, measured on the sample text Xg, matches
 * the available height.
 */
package icons;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;

/** Sizes fonts to fit the height available for a line of text. */
final class FontFitter {

	private FontFitter() {
	}

	/**
	 * The size at which a line of the font is as high as the space available (at least 1). The
	 * graphics give the rendering context; without one a default context is used.
	 */
	static float fitSize(Graphics2D g2, Font font, double availableSize) {
		FontRenderContext frc = g2 != null ? g2.getFontRenderContext() : new FontRenderContext(null, true, true);
		LineMetrics metrics = font.getLineMetrics("Xg", frc);
		float height = metrics.getHeight();
		// A zero or negative height or space gives size 1 instead of a division by zero.
		if (height <= 0 || availableSize <= 0) {
			return 1f;
		}
		// For example, a 12-point font with a 15-unit line in 30 units of space gives 12 * 30 / 15
		// = 24; results below 1 are raised to 1.
		return (float) Math.max(1.0, font.getSize2D() * availableSize / height);
	}
}
