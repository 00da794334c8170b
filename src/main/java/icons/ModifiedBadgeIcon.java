/*
 * A red dot with a white rim, drawn from the given top-left point, whose side follows the size of
 * the icon it badges.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * The "modified" badge of a {@link BadgedIcon}: a red dot. It is given the size of the icon it
 * decorates and takes 10/32 of that width (a 32-wide icon gets a 10-wide badge).
 */
class ModifiedBadgeIcon implements ResizableIcon {
	private int size = 10;

	ModifiedBadgeIcon() {
	}

	/** The size of the decorated icon. */
	public void setDimension(Dimension dimension) {
		// Scales the shorter side by 10/32, rounds it, and never goes below 1: a 32 x 48 icon
		// gives 10, and a 16 x 16 icon gives 5.
		size = Math.max(1, Math.round(Math.min(dimension.width, dimension.height) * 10f / 32f));
	}

	public int getIconWidth() {
		return size;
	}

	public int getIconHeight() {
		return size;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Draws on a copy of the graphics so the hint and colours do not reach the caller; finally
		// disposes the copy even if painting throws.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			g2.setColor(Color.RED);
			// Both ovals are one pixel short of size, so the outline stays within the size-by-size
			// square.
			g2.fillOval(x, y, size - 1, size - 1);
			g2.setColor(Color.WHITE);
			g2.drawOval(x, y, size - 1, size - 1);
		} finally {
			g2.dispose();
		}
	}
}
