/*
 * Draws a letter A, then fills a 12 by 3 bar beneath it in the accent colour.
 */
package icons;

import java.awt.Graphics2D;

/**
 * A letter A over a coloured bar, for the formatting dialog.
 */
public class FormattingGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		letter(g, "A", 3, 11, 12);
		g.setColor(ACCENT);
		g.fillRect(2, 13, 12, 3);
	}
}
