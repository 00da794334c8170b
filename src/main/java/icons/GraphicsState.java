/*
 * The constructor snapshots a graphics context's settings and restore writes them back; the
 * Graphics2D settings are handled only when the context is one.
 */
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
 * Remembers the settings of a graphics context (colour, font, clip, and for a Graphics2D also
 * paint, stroke, composite, transform and rendering hints) so painting code can change them and
 * then put them back with {@link #restore()}.
 */
public class GraphicsState {
	private final Graphics g;
	private final Color color;
	private final Font font;
	private final Shape clip;
	private Paint paint;
	private Stroke stroke;
	private Composite composite;
	private AffineTransform transform;
	private RenderingHints hints;

	public GraphicsState(Graphics g) {
		this.g = g;
		this.color = g.getColor();
		this.font = g.getFont();
		this.clip = g.getClip();
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			paint = g2.getPaint();
			stroke = g2.getStroke();
			composite = g2.getComposite();
			transform = g2.getTransform();
			// Cloned so that the snapshot is held in a map of its own.
			hints = (RenderingHints) g2.getRenderingHints().clone();
		}
	}

	/** Puts back every setting remembered when this state was made. */
	public void restore() {
		if (g instanceof Graphics2D) {
			Graphics2D g2 = (Graphics2D) g;
			// The transform goes back first because setClip reads the clip in the current user
			// space; restored in the other order, the clip would land in the wrong place.
			g2.setTransform(transform);
			g2.setPaint(paint);
			g2.setStroke(stroke);
			g2.setComposite(composite);
			g2.setRenderingHints(hints);
		}
		g.setColor(color);
		g.setFont(font);
		g.setClip(clip);
	}
}
