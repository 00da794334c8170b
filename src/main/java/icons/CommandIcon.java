/*
 * Paints a gradient rounded square with a white bold mark centred on it, sized from the icon's
 * current width and height. Subclasses only pass the mark and an RGB colour to the constructor.
 * All drawing happens in paintIcon, on a copy of the Graphics that is disposed afterwards.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.RoundRectangle2D;

/**
 * Resizable icon of a menu or ribbon command: a rounded tile in the command's colour with a short
 * mark (one to three letters) written across it. It is drawn at whatever size the button sets.
 * The commands' icons are subclasses that pick their mark and colour.
 */
public abstract class CommandIcon extends SizedIcon {

	private final String mark;
	private final Color fill;

	protected CommandIcon(String mark, int fillRgb) {
		this.mark = mark;
		this.fill = new Color(fillRgb);
	}

	public String getMark() {
		return mark;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			// The tile is the largest square that fits, centred: a 32 by 24 icon gets a 24-pixel
			// square starting 4 pixels in from the left.
			float size = Math.min(width, height);
			float left = x + (width - size) / 2f;
			float top = y + (height - size) / 2f;
			float arc = size / 4f;
			// Inset by half a pixel so that a one-pixel outline is not clipped at the icon's edge.
			RoundRectangle2D tile = new RoundRectangle2D.Float(left + 0.5f, top + 0.5f, size - 1f, size - 1f, arc, arc);
			g2.setPaint(new GradientPaint(left, top, fill.brighter(), left, top + size, fill));
			g2.fill(tile);
			g2.setStroke(new BasicStroke(Math.max(1f, size / 16f)));
			g2.setColor(fill.darker());
			g2.draw(tile);
			if (mark != null && mark.length() > 0) {
				// The mark is fitted into four fifths of the tile's width.
				float fontSize = size * (mark.length() > 2 ? 0.4f : mark.length() == 2 ? 0.5f : 0.65f);
				// The starting size depends on the mark's length: 0.65, 0.5 or 0.4 of the tile for
				// one, two, or three or more letters. A 24-pixel tile with "AB" starts at 12
				// points.
				g2.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(1, Math.round(fontSize))));
				FontMetrics metrics = g2.getFontMetrics();
				int textWidth = metrics.stringWidth(mark);
				if (textWidth > size * 0.8f) {
					// Scales the font by how far the mark overshoots: a mark 24 pixels wide on a
					// 24-pixel tile gets 0.8 of its size.
					g2.setFont(g2.getFont().deriveFont(fontSize * size * 0.8f / textWidth));
					metrics = g2.getFontMetrics();
					textWidth = metrics.stringWidth(mark);
				}
				g2.setColor(Color.WHITE);
				// Centres the text's line height on the tile, then moves down by the ascent to
				// reach the baseline.
				float baseline = top + (size - metrics.getHeight()) / 2f + metrics.getAscent();
				g2.drawString(mark, left + (size - textWidth) / 2f, baseline);
			}
		} finally {
			g2.dispose();
		}
	}
}
