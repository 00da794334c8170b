/*
 * Toolbar glyph drawn over a page: four text lines, each with a short dash for its page number.
 */
package icons;

import java.awt.Graphics2D;

/**
 * Indented lines with page numbers, for inserting a table of contents.
 */
public class TableOfContentsGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 1, 0, 14, 16);
		g.setColor(INK);
		for (int i = 0; i < 4; i++) {
			// Rows alternate between indent 3 and indent 5, at y 3, 6, 9 and 12.
			int indent = i % 2 == 0 ? 3 : 5;
			g.drawLine(indent, 3 + i * 3, 9, 3 + i * 3);
			g.setColor(ACCENT);
			g.drawLine(11, 3 + i * 3, 12, 3 + i * 3);
			// Restores the ink colour after the accent dash, ready for the next line.
			g.setColor(INK);
		}
	}
}
