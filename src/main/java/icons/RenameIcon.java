/*
 * Paints a fixed 16 by 16 pencil with antialiased vector shapes: a filled body with an outline,
 * plus one line across its lower end that sets off the tip.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.GeneralPath;

/**
 * A pencil drawn on a 16 by 16 box, for rename and edit entries.
 */
public class RenameIcon implements javax.swing.Icon {
	private static final Color BODY = new Color(230, 170, 60);
	private static final Color OUTLINE = new Color(90, 70, 40);

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// The drawing works on a copy of the graphics, so the translate, hint and stroke changes
		// stay out of the caller's graphics; the finally block disposes the copy even if painting
		// throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// the pencil's body runs from the lower left tip up to the upper right
			GeneralPath body = new GeneralPath();
			body.moveTo(2f, 14f);
			body.lineTo(3f, 10f);
			body.lineTo(11f, 2f);
			body.lineTo(14f, 5f);
			body.lineTo(6f, 13f);
			body.closePath();
			g2.setColor(BODY);
			g2.fill(body);
			g2.setColor(OUTLINE);
			g2.setStroke(new BasicStroke(1f));
			g2.draw(body);
			g2.drawLine(3, 10, 6, 13);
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
