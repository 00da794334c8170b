package icons;

import java.awt.Graphics2D;

/**
 * A page of dated rows, for inserting a revision log.
 */
public class RevisionLogGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		page(g, 1, 0, 14, 16);
		for (int i = 0; i < 4; i++) {
			g.setColor(ACCENT);
			g.fillRect(3, 3 + i * 3, 3, 2);
			g.setColor(INK);
			g.drawLine(7, 4 + i * 3, 12, 4 + i * 3);
		}
	}
}
