/*
 * Paints the whole icon from scratch on every call and keeps no state between calls.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.Icon;

/** A light round button face with a dark cross, for clearing a search field (14 by 14). */
public class ClearIcon implements Icon {

	private static final int SIZE = 14;

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Drawing on a copy keeps the translation, hints, colour and stroke from leaking into the
		// caller's Graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(new Color(160, 160, 160));
			g2.fillOval(0, 0, SIZE, SIZE);
			g2.setColor(new Color(65, 65, 65));
			g2.setStroke(new BasicStroke(2f));
			// The two strokes run from (4,4) to (9,9) and from (9,4) to (4,9), inside the 14-pixel
			// circle.
			g2.drawLine(4, 4, SIZE - 5, SIZE - 5);
			g2.drawLine(SIZE - 5, 4, 4, SIZE - 5);
		}
		finally {
			g2.dispose();
		}
	}

	public int getIconWidth() {
		return SIZE;
	}

	public int getIconHeight() {
		return SIZE;
	}
}
