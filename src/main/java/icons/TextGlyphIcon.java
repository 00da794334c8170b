/*
 * Base icon that prepares a copied graphics context and then hands it to the subclass's draw
 * method. The context is translated to the icon position, scaled to the set size, antialiased, and
 * given the default ink and a 1.2 wide stroke. Static helpers draw serif letters and rows of lines
 * in that coordinate box.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

/**
 * Base of the resizable glyphs of the text formatting toolbar: each draws its picture in a 16 by
 * 16 box, scaled to the size set (16 by 16 until then).
 */
public abstract class TextGlyphIcon extends SizedIcon {
	protected static final Color INK = new Color(70, 70, 70);
	protected static final Color ACCENT = new Color(40, 110, 200);

	public final void paintIcon(Component c, Graphics g, int x, int y) {
		// Works on a copy so that the translate, scale, hints, colour and stroke do not carry over
		// to the caller's graphics; the finally disposes the copy even if draw throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			// Maps the 16 unit box onto the icon size: a 24 by 32 icon scales by 1.5 across and 2
			// down.
			g2.scale(width / 16.0, height / 16.0);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			g2.setColor(INK);
			g2.setStroke(new BasicStroke(1.2f));
			draw(g2);
		} finally {
			g2.dispose();
		}
	}

	/** Draws the picture in the 16 by 16 box at the origin. */
	protected abstract void draw(Graphics2D g);

	/** A letter in the given style with its baseline at (x, y). */
	protected static void letter(Graphics2D g, String text, int style, int x, int y, int size) {
		// The size is given in box units, so it scales with the icon like every other drawing.
		g.setFont(new Font("Serif", style, size));
		g.drawString(text, x, y);
	}

	/** Horizontal text lines from x1 to the given right ends, one every 3 units from y. */
	protected static void lines(Graphics2D g, int y, int[] left, int[] right) {
		// The count comes from left's length, so right must be at least as long. Line i lies at y
		// + 3i: three lines from y = 4 fall at 4, 7 and 10.
		for (int i = 0; i < left.length; i++) {
			g.drawLine(left[i], y + i * 3, right[i], y + i * 3);
		}
	}
}
