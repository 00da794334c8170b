/*
 * Paints a fixed 16 by 16 icon as two antialiased round-capped strokes, from (4,4) to (12,12) and
 * from (12,4) to (4,12), shifted by the x and y given to paintIcon.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * A red cross drawn on a 16 by 16 box, for delete and remove entries.
 */
public class DeleteIcon implements javax.swing.Icon {
	private static final Color CROSS = new Color(200, 40, 40);

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing on a copy of the Graphics, disposed in finally, keeps the translation, colour,
		// stroke and hint from leaking to the caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(CROSS);
			g2.setStroke(new BasicStroke(2.5f, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
			g2.drawLine(4, 4, 12, 12);
			g2.drawLine(12, 4, 4, 12);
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
