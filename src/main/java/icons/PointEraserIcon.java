/*
 * Draws the eraser tool's icon in the DesignSpaceIcon design space: a small dot in the lower left,
 * then an eraser rotated over it. The body and its tip go through the same transform so they stay
 * aligned.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.*;

/**
 * Resizable icon of the eraser tool that removes points: a tilted eraser over a point. Drawn in a 16 by 16 unit design space, scaled uniformly to the icon size.
 */
public class PointEraserIcon extends DesignSpaceIcon {
	protected void paint(Graphics2D g2) {
		g2.setColor(new Color(0x555555));
		g2.fill(new Ellipse2D.Double(2, 11, 3, 3));
		// A -40 degree turn about (9,7), the middle of the eraser rectangle, so it tilts in place.
		AffineTransform at = AffineTransform.getRotateInstance(Math.toRadians(-40), 9, 7);
		Shape eraser = at.createTransformedShape(new RoundRectangle2D.Double(4, 4.5, 10, 5, 1.5, 1.5));
		// The tip uses the left 3.5 units of the 10-unit body, so after the same rotation it
		// covers that end exactly.
		Shape tip = at.createTransformedShape(new Rectangle2D.Double(4, 4.5, 3.5, 5));
		g2.setColor(new Color(0xF2A7B7));
		g2.fill(eraser);
		g2.setColor(new Color(0xFFFFFF));
		g2.fill(tip);
		g2.setColor(new Color(0x7A3A4A));
		// The outline is drawn last so it stays visible over both fills.
		g2.draw(eraser);
	}
}
