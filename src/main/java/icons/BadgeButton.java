/*
 * Decorates a resizable ribbon icon. Size and dimension calls go straight to the wrapped icon.
 * Painting draws the wrapped icon first and then a rounded badge, sized from the icon, showing the
 * count from the subclass's getBadgeCount.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * The icon of a status bar button with a count badge: the button's own icon with, while the count
 * is above zero, a red disc holding the count at its top right corner ("99+" above 99).
 */
abstract class BadgeButton implements ResizableIcon {
	private static final Color BADGE = new Color(214, 48, 49);

	private final StatusBar statusBar;
	private final ResizableIcon icon;

	BadgeButton(StatusBar statusBar, ResizableIcon icon) {
		this.statusBar = statusBar;
		this.icon = icon;
	}

	/** The number shown on the badge; none is shown for zero or less. */
	protected abstract int getBadgeCount();

	/** The status bar the button sits on. */
	StatusBar getStatusBar() {
		return statusBar;
	}

	@Override
	public void setDimension(Dimension dimension) {
		icon.setDimension(dimension);
	}

	@Override
	public int getIconWidth() {
		return icon.getIconWidth();
	}

	@Override
	public int getIconHeight() {
		return icon.getIconHeight();
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		icon.paintIcon(c, g, x, y);
		int count = getBadgeCount();
		if (count <= 0) {
			return;
		}
		// Counts above 99 are capped in the text so the badge stays narrow.
		String text = count > 99 ? "99+" : String.valueOf(count);
		// Drawing uses a copy of the graphics, disposed in finally, so the hints, font and colours
		// set here do not reach the caller's graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
			// The badge height is three fifths of the icon's smaller side, at least 8. For a 16 by
			// 16 icon that is 9, and the font is max(7, 9*3/4 = 6) = 7 points.
			int size = Math.max(8, Math.min(getIconWidth(), getIconHeight()) * 3 / 5);
			g2.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(7, size * 3 / 4)));
			FontMetrics metrics = g2.getFontMetrics();
			// The badge is at least as wide as it is tall, so a single digit gives a disc. Longer
			// text gets 2 pixels of padding on each side, and the badge is right-aligned to the
			// icon.
			int width = Math.max(size, metrics.stringWidth(text) + 4);
			int left = x + getIconWidth() - width;
			g2.setColor(BADGE);
			g2.fillRoundRect(left, y, width, size, size, size);
			g2.setColor(Color.WHITE);
			// Centres the text horizontally, and places its baseline so that the font height is
			// centred vertically in the badge.
			g2.drawString(text, left + (width - metrics.stringWidth(text)) / 2,
					y + (size - metrics.getHeight()) / 2 + metrics.getAscent());
		} finally {
			g2.dispose();
		}
	}
}
