/*
 * Paints a page with text lines, then a filled accent circle. On the circle, a paper-coloured stem
 * and dot form the information mark.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A page with an information mark, for the document properties button.
 */
public class DocumentPropertiesGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 1, 0, 11, 14);
		lines(g, 3, 3, 6, 3, 3);
		g.setColor(ACCENT);
		g.fillOval(8, 8, 8, 8);
		g.setColor(PAPER);
		g.fillRect(11, 12, 2, 3);
		g.fillRect(11, 10, 2, 1);
	}
}
