/*
 * An overview state shape that paints a title bar over its body. The bar's height comes from one
 * line of the shape's font plus padding above and below it. The bar is tinted, a line is drawn
 * under it, and the title is drawn in it.
 */
package icons;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * A state frame with a title bar over its area, showing the title (the state's name).
 */
public class TitledStateShape extends OverviewStateShape {
	private static final Color HEADER = new Color(0xdd, 0xe4, 0xee);
	private static final int PADDING = 4;
	private final String title;

	public TitledStateShape(OverviewCanvas canvas, String title) {
		super(canvas);
		this.title = title;
	}

	/** The height of the title bar, in pixels: one line of the shape's font and its padding. */
	public int getHeaderSize() {
		// A shape with no font yet is measured with Dialog plain 12, so the header height is still
		// defined before the font is set.
		FontMetrics metrics = getFontMetrics(getFont() != null ? getFont() : new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
		// For example, a font whose line height is 15 gives 15 + 2 * 4 = 23 pixels.
		return metrics.getHeight() + 2 * PADDING;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		int header = getHeaderSize();
		g.setColor(HEADER);
		// The fill starts one pixel in and stops just above y = header, so it leaves the outer
		// pixel and the separator line below free.
		g.fillRect(1, 1, getWidth() - 2, header - 1);
		g.setColor(getForeground());
		g.drawLine(0, header, getWidth() - 1, header);
		if (title != null) {
			g.drawString(title, PADDING, PADDING + g.getFontMetrics().getAscent());
		}
	}
}
