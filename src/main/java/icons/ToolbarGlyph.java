/*
 * Fixes every toolbar glyph at 16 by 16 pixels and runs each subclass's draw on a translated,
 * clipped, antialiased copy of the Graphics. The static helpers set their own colours, except the
 * dashed ones, which use the current colour, so a subclass sets the colour before calling them.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;

import javax.swing.Icon;

/**
 * Base of the 16 by 16 glyphs of the document toolbar (MainToolbar). It draws antialiased from
 * the icon's origin; each subclass draws its picture from the shared parts below (pages, text
 * lines, pictures, dashed guides, arrows).
 */
public abstract class ToolbarGlyph implements Icon {
	protected static final Color PAPER = Color.white;
	protected static final Color INK = new Color(90, 90, 90);
	protected static final Color ACCENT = new Color(40, 110, 200);
	/**
	 * One pixel wide, with two pixels on and two off.
	 */
	private static final Stroke DASH = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10f, new float[] { 2f, 2f }, 0f);

	/**
	 * Final so every subclass gets the same translation, clip and disposal; anything drawn outside
	 * the 16 by 16 box is clipped away.
	 */
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.clipRect(0, 0, 16, 16);
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			draw(g2);
		} finally {
			g2.dispose();
		}
	}

	/** Draws the picture in the 16 by 16 box at the origin. */
	protected abstract void draw(Graphics2D g);

	public int getIconWidth() {
		return 16;
	}

	public int getIconHeight() {
		return 16;
	}

	/** A white sheet with a grey border. */
	protected static void page(Graphics2D g, int x, int y, int w, int h) {
		g.setColor(PAPER);
		g.fillRect(x, y, w, h);
		g.setColor(INK);
		// drawRect covers w + 1 by h + 1 pixels, so page(g, 0, 0, 15, 15) outlines the whole 16 by
		// 16 box.
		g.drawRect(x, y, w, h);
	}

	/** count grey text lines of width w, one every gap pixels down from y. */
	protected static void lines(Graphics2D g, int x, int y, int w, int count, int gap) {
		g.setColor(INK);
		for (int i = 0; i < count; i++) {
			// A count of 3 and a gap of 3 starting at y 4 draw lines at 4, 7 and 10.
			g.drawLine(x, y + i * gap, x + w, y + i * gap);
		}
	}

	/** A bold letter with its baseline at (x, y). */
	protected static void letter(Graphics2D g, String text, int x, int y, int size) {
		g.setColor(INK);
		// A new font is made on each call and stays set on the Graphics afterwards.
		g.setFont(new Font("SansSerif", Font.BOLD, size));
		g.drawString(text, x, y);
	}

	/** A framed landscape: sky, a green hill and a sun. */
	protected static void picture(Graphics2D g, int x, int y, int w, int h) {
		g.setColor(new Color(200, 225, 250));
		g.fillRect(x, y, w, h);
		g.setColor(new Color(80, 160, 70));
		// The hill rises from the bottom left to half height at one third of the width, dips to
		// three quarters at two thirds, and rises to one third at the right edge.
		g.fillPolygon(new int[] { x, x + w / 3, x + w * 2 / 3, x + w, x + w, x }, new int[] { y + h, y + h / 2, y + h * 3 / 4, y + h / 3, y + h, y + h }, 6);
		g.setColor(new Color(240, 190, 40));
		// The sun is a 3 pixel disc 5 pixels in from the right edge and 1 pixel down from the top.
		g.fillOval(x + w - 5, y + 1, 3, 3);
		g.setColor(INK);
		g.drawRect(x, y, w, h);
	}

	/** A dashed horizontal line of width w from (x, y), in the current colour. */
	protected static void dashed(Graphics2D g, int x, int y, int w) {
		Stroke old = g.getStroke();
		g.setStroke(DASH);
		g.drawLine(x, y, x + w, y);
		// The old stroke is put back so that later lines are solid again.
		g.setStroke(old);
	}

	/** A dashed vertical line at x from y1 down to y2, in the current colour. */
	protected static void dashedVertical(Graphics2D g, int x, int y1, int y2) {
		Stroke old = g.getStroke();
		g.setStroke(DASH);
		g.drawLine(x, y1, x, y2);
		g.setStroke(old);
	}

	/** A dashed rectangle, in the current colour. */
	protected static void dashedFrame(Graphics2D g, int x, int y, int w, int h) {
		Stroke old = g.getStroke();
		g.setStroke(DASH);
		g.drawRect(x, y, w, h);
		g.setStroke(old);
	}

	/** A blue arrow pointing right along y, from x1 to its head at x2. */
	protected static void arrow(Graphics2D g, int x1, int y, int x2) {
		g.setColor(ACCENT);
		// From x1 2 to x2 14 at y 8, the shaft fills x 2 to 10 and y 7 to 9, and the head has its
		// points at (10, 4), (14, 9) and (10, 13).
		g.fillRect(x1, y - 1, x2 - x1 - 3, 3);
		g.fillPolygon(new int[] { x2 - 4, x2, x2 - 4 }, new int[] { y - 4, y + 1, y + 5 }, 3);
	}

	/** A page frame with a blue box placed at (x, y) inside it. */
	protected static void alignment(Graphics2D g, int x, int y) {
		// The page always fills the whole box, so x and y are measured from the icon, not from the
		// page.
		page(g, 0, 0, 15, 15);
		g.setColor(ACCENT);
		g.fillRect(x, y, 6, 6);
	}
}
