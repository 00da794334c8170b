/*
 * Base for vector icons. paintIcon prepares a scratch Graphics2D, and subclasses draw in fixed
 * 16-unit coordinates through paint.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Base of the resizable icons drawn in a 16 by 16 unit design space: the picture is scaled
 * uniformly to the icon size (16 by 16 until the button sets one) and centred, antialiased, with
 * a one unit stroke to start with.
 */
public abstract class DesignSpaceIcon extends SizedIcon {

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Working on a copy that is disposed in finally keeps the hint, transform and stroke
		// changes out of the caller's Graphics, even if paint throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// Using the smaller side keeps the aspect ratio. For example, a 32 by 24 icon gets
			// scale 1.5, giving a 24 by 24 picture shifted 4 pixels right and 0 down.
			double scale = Math.min(width, height) / 16.0;
			g2.translate(x + (width - 16 * scale) / 2, y + (height - 16 * scale) / 2);
			g2.scale(scale, scale);
			// The stroke is set after scaling, so its one unit width scales with the picture.
			g2.setStroke(new BasicStroke(1f));
			paint(g2);
		} finally {
			g2.dispose();
		}
	}

	/** Draws the icon in the 16 by 16 design space. */
	protected abstract void paint(Graphics2D g);
}
