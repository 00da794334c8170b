/*
 * Draws a shape with a paint chosen by a subclass, blended over what is already drawn at a clamped
 * opacity.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Shape;

/**
 * Fills a shape with the paint a subclass picks ({@link #getFillPaint}), at a fraction of full
 * opacity (0 invisible, 1 opaque).
 */
public abstract class FillEffect {
	private final float fraction;

	protected FillEffect(float fraction) {
		// Clamps to 0..1 because AlphaComposite rejects alpha outside that range: 1.5 becomes 1
		// and -0.2 becomes 0.
		this.fraction = Math.max(0f, Math.min(1f, fraction));
	}

	/** The paint the shape is filled with. */
	protected abstract Paint getFillPaint();

	/** Fills the shape with the fill paint at the effect's opacity. */
	public void fill(Graphics2D g, Shape shape) {
		// Works on a copy so the composite and paint set here don't stay on the caller's graphics;
		// the finally disposes the copy even when filling throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, fraction));
			g2.setPaint(getFillPaint());
			g2.fill(shape);
		} finally {
			g2.dispose();
		}
	}
}
