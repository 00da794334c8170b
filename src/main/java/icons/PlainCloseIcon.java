/*
 * Paints a cross of two diagonal strokes on an 8x8 grid, scaled to the icon's current width and
 * height.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Line2D;

/**
 * An 8 px X in the foreground colour of the component it is painted on (close buttons of trays,
 * tool bars and floating panels); resizable, the X scaling with the size set.
 */
public class PlainCloseIcon extends SizedIcon {

	public PlainCloseIcon() {
		super(8, 8);
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// A copy of the graphics is changed and then disposed in finally, so the caller's
		// transform, colour and hints are left as they were.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			// Maps the 8-unit grid onto the set size. At 16x16 the factor is 2, so the 1-unit
			// stroke draws 2 pixels wide.
			g2.scale(width / 8.0, height / 8.0);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Drawn into an image (see ButtonIcon) there is no component: dark grey then.
			g2.setColor(c != null ? c.getForeground() : Color.DARK_GRAY);
			g2.setStroke(new BasicStroke(1f));
			// The strokes run from 1.5 to 6.5 on both axes, which leaves a 1.5-unit margin on
			// every side of the 8-unit box.
			float ax = 1.5f;
			float ay = 1.5f;
			g2.draw(new Line2D.Float(ax, ay, ax + 5, ay + 5));
			g2.draw(new Line2D.Float(ax, ay + 5, ax + 5, ay));
		} finally {
			g2.dispose();
		}
	}
}
