package icons;

import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.AffineTransform;

/**
 * Remembers the state of a graphics context (colour, font, clip and, for Graphics2D, paint,
 * stroke, composite, transform and hints) so that {@link #restore()} can put it back after
 * painting.
 */
public class GraphicsStateGuard {
	private final Graphics g;
	private final Color color;
	private final Font font;
	private final Shape clip;
	private Paint paint;
	private Stroke stroke;
	private Composite composite;
	private AffineTransform transform;
	private RenderingHints hints;

	public GraphicsStateGuard(Graphics g) {
		this.g = g;
		color = g.getColor();
		font = g.getFont();
		clip = g.getClip();
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			paint = g2.getPaint();
			stroke = g2.getStroke();
			composite = g2.getComposite();
			transform = g2.getTransform();
			hints = (RenderingHints) g2.getRenderingHints().clone();
		}
	}

	/** Puts the remembered state back. */
	public void restore() {
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			g2.setTransform(transform);
			g2.setRenderingHints(hints);
			g2.setComposite(composite);
			g2.setStroke(stroke);
			g2.setPaint(paint);
		}
		g.setClip(clip);
		g.setFont(font);
		g.setColor(color);
	}
}
