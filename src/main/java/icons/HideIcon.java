/*
 * Paints a 12 by 12 icon of two right-pointing chevrons with round antialiased strokes, grey when
 * the component is disabled.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.Icon;

/**
 * The icon of an action bar's hide button: a double chevron pointing right (the bar slides out to
 * the right).
 */
public class HideIcon implements Icon {
	private static final int SIZE = 12;

	public int getIconWidth() {
		return SIZE;
	}

	public int getIconHeight() {
		return SIZE;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing on a copy keeps the hint, colour and stroke changes off the caller's Graphics;
		// dispose frees the copy.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(c != null && !c.isEnabled() ? Color.gray : new Color(80, 80, 80));
			g2.setStroke(new BasicStroke(1.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			// Runs for dx 1 and 6: each chevron goes from (dx,2) to (dx+4,6) and back to (dx,10),
			// relative to x and y.
			for (int dx = 1; dx <= 6; dx += 5) {
				g2.drawLine(x + dx, y + 2, x + dx + 4, y + SIZE / 2);
				g2.drawLine(x + dx + 4, y + SIZE / 2, x + dx, y + SIZE - 2);
			}
		} finally {
			g2.dispose();
		}
	}
}
