package icons;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

import javax.swing.Icon;

/**
 * An 8 px X in the foreground colour of the component it is painted on (close buttons of trays,
 * tool bars and floating panels).
 */
public class PlainCloseIcon implements Icon {

	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(c.getForeground());
			g2.setStroke(new BasicStroke(1f));
			float ax = x + 1.5f;
			float ay = y + 1.5f;
			g2.draw(new Line2D.Float(ax, ay, ax + 5, ay + 5));
			g2.draw(new Line2D.Float(ax, ay + 5, ax + 5, ay));
		} finally {
			g2.dispose();
		}
	}

	public int getIconWidth() {
		return 8;
	}

	public int getIconHeight() {
		return 8;
	}
}
