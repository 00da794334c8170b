/*
 * Paints a fixed 16 by 16 plus sign by filling a twelve-point polygon with the fill color and then
 * stroking its outline in the darker color.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A green plus sign drawn on a 16 by 16 box, for insert and add buttons.
 */
public class InsertGlyph implements javax.swing.Icon {
	private static final Color FILL = new Color(80, 170, 70);
	private static final Color OUTLINE = new Color(40, 100, 35);

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy, so the translate, antialiasing and stroke changes never reach the
		// caller's Graphics; the finally block disposes the copy even if painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// a cross of two 4 px wide bars through the centre
			int[] xs = { 6, 10, 10, 14, 14, 10, 10, 6, 6, 2, 2, 6 };
			int[] ys = { 2, 2, 6, 6, 10, 10, 14, 14, 10, 10, 6, 6 };
			g2.setColor(FILL);
			g2.fillPolygon(xs, ys, xs.length);
			g2.setColor(OUTLINE);
			g2.setStroke(new BasicStroke(1f));
			g2.drawPolygon(xs, ys, xs.length);
		} finally {
			g2.dispose();
		}
	}

	public int getIconWidth() {
		return 16;
	}

	public int getIconHeight() {
		return 16;
	}
}
