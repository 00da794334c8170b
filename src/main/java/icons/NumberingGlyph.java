/*
 * Draws the digits 1 to 3 down the left edge in a bold 6 point font, on baselines 5, 10 and 15,
 * and then calls the inherited lines helper to draw the lines beside them.
 */
package icons;

import java.awt.Graphics2D;

/**
 * Numbered lines, for the numbering dialog.
 */
public class NumberingGlyph extends ToolbarGlyph {
	protected void draw(Graphics2D g) {
		g.setFont(new java.awt.Font("SansSerif", java.awt.Font.BOLD, 6));
		g.setColor(ACCENT);
		for (int i = 0; i < 3; i++) {
			g.drawString(String.valueOf(i + 1), 1, 5 + i * 5);
		}
		lines(g, 6, 3, 9, 3, 5);
	}
}
