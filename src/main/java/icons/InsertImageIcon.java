/*
 * Paints a light sky rectangle, then a green hill polygon along its bottom, then the ink frame
 * last so that it stays on top.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics2D;

/** A framed landscape (insert image). */
public class InsertImageIcon extends TextGlyphIcon {
	protected void draw(Graphics2D g) {
		g.setColor(new Color(200, 225, 250));
		g.fillRect(1, 3, 14, 10);
		g.setColor(new Color(80, 160, 70));
		g.fillPolygon(new int[] { 1, 6, 9, 15, 15, 1 }, new int[] { 13, 7, 10, 6, 13, 13 }, 6);
		g.setColor(INK);
		g.drawRect(1, 3, 14, 10);
	}
}
