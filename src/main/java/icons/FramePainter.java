package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

/**
 * Draws a selection frame: a rounded, shadowed frame around some content, which the subclass
 * draws (drawContent) at (4, 4) inside the frame. The frame lies 6 pixels in from the origin, so
 * the content ends up 10 pixels in, where unframed content is drawn. A pressed frame draws its
 * content shrunk.
 */
public abstract class FramePainter {
	public static final int SHADOW_SIZE = 2;
	public static final int BORDER_SIZE = 2;
	/** Space between the frame and its content. */
	private static final double PADDING = 4.0;
	/** Distance of the frame from the origin. */
	private static final double OFFSET = 6.0;
	private static final Color SHADOW = new Color(0, 0, 0, 48);
	private static final Color BORDER = new Color(51, 153, 255);

	private boolean pressed;

	public boolean isPressed() {
		return pressed;
	}

	/** A pressed frame passes shrink to drawContent. */
	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	/** Draws the frame with corners of the given arc, then the content inside it. */
	public void draw(Graphics2D g2, double arc) {
		Graphics2D g = (Graphics2D) g2.create();
		try {
			g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g.translate(OFFSET, OFFSET);
			double width = getContentWidth() + 2 * PADDING;
			double height = getContentHeight() + 2 * PADDING;
			g.setPaint(SHADOW);
			g.fill(new RoundRectangle2D.Double(SHADOW_SIZE, SHADOW_SIZE, width, height, arc, arc));
			g.setPaint(Color.white);
			g.fill(new RoundRectangle2D.Double(0, 0, width, height, arc, arc));
			drawContent(g, pressed);
			g.setPaint(BORDER);
			g.setStroke(new BasicStroke(BORDER_SIZE));
			g.draw(new RoundRectangle2D.Double(0, 0, width, height, arc, arc));
		} finally {
			g.dispose();
		}
	}

	/** Draws the content at (4, 4) in frame coordinates; shrink: draw it smaller (pressed). */
	protected abstract void drawContent(Graphics2D g2, boolean shrink);

	protected abstract double getContentWidth();

	protected abstract double getContentHeight();
}
