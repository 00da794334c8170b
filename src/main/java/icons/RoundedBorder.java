/*
 * Paints a fading shadow border on the sides chosen at construction. The insets reserve size
 * pixels on each enabled side only. paintBorder then draws one rounded outline per pixel of that
 * space, each larger and fainter than the one before. Opacity falls linearly from the given value
 * next to the component towards zero at the outer edge.
 */
package icons;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;
import javax.swing.border.AbstractBorder;

/**
 * A soft shadow around a component: rounded outlines in the shadow colour fading outwards over
 * the shadow size, on the chosen sides only.
 */
public class RoundedBorder extends AbstractBorder {
	private static final long serialVersionUID = 1L;

	private final Color color;
	private final int radius;
	private final float opacity;
	private final int size;
	private final boolean top, left, bottom, right;

	/**
	 * @param color   the shadow colour
	 * @param radius  the corner radius of the inner edge
	 * @param opacity the opacity next to the component (0..1); it fades to nothing outwards
	 * @param size    the width of the shadow
	 */
	public RoundedBorder(Color color, int radius, float opacity, int size, boolean top, boolean left, boolean bottom, boolean right) {
		this.color = color;
		this.radius = radius;
		this.opacity = opacity;
		this.size = size;
		this.top = top;
		this.left = left;
		this.bottom = bottom;
		this.right = right;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		// A disabled side takes no space, so the component reaches that edge of the border.
		return new Insets(top ? size : 0, left ? size : 0, bottom ? size : 0, right ? size : 0);
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets) {
		// Fills the caller's object instead of making a new one, so Swing can reuse its Insets.
		Insets i = getBorderInsets(c);
		insets.set(i.top, i.left, i.bottom, i.right);
		return insets;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		Insets in = getBorderInsets(c);
		// Works on a copy of the graphics, so the antialiasing hint and the composite set below do
		// not leak to the caller. The copy is disposed even if painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(color);
			// the inner edge, then one outline per pixel of shadow, fainter outwards
			double ix = x + in.left, iy = y + in.top;
			double iw = width - in.left - in.right, ih = height - in.top - in.bottom;
			for (int i = 1; i <= size; i++) {
				// Example: with size 4 and opacity 0.8, the rings get alpha 0.8, 0.6, 0.4 and 0.2.
				// The max guards against a negative alpha, which AlphaComposite rejects.
				float alpha = opacity * (1f - (i - 1) / (float) size);
				g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0f, alpha)));
				// Only enabled sides grow outwards by i; a disabled side stays on the inner edge.
				double dl = left ? i : 0, dt = top ? i : 0, dr = right ? i : 0, db = bottom ? i : 0;
				// The arc grows with the offset, so the rings stay concentric around the corner.
				// Example: with radius 5, ring 1 uses an arc of 12 and ring 2 an arc of 14.
				double arc = 2 * (radius + i);
				// The -1 keeps the outline on the last pixel of the area instead of one pixel past
				// it.
				g2.draw(new RoundRectangle2D.Double(ix - dl, iy - dt, iw + dl + dr - 1, ih + dt + db - 1, arc, arc));
			}
		} finally {
			g2.dispose();
		}
	}
}
