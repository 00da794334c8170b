/*
 * Wraps an icon, and on every paint renders it into an offscreen ARGB image, grays that image with
 * GrayFilter and draws the result; nothing is cached between paints.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The grayed-out form of an icon, for disabled buttons. It follows the wrapped icon: its size, and
 * what it shows, are read each time it is painted.
 */
public class DisabledIcon implements Icon {
	private final Icon icon;

	public DisabledIcon(Icon icon) {
		this.icon = icon;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		int width = getIconWidth();
		int height = getIconHeight();
		// BufferedImage rejects a zero size, so a wrapped icon with zero or negative width or
		// height paints nothing.
		if (width <= 0 || height <= 0) {
			return;
		}
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2 = image.createGraphics();
		try {
			// Drawn at 0,0 inside the image; the real position applies only when the gray copy is
			// painted.
			icon.paintIcon(c, g2, 0, 0);
		} finally {
			g2.dispose();
		}
		// ImageIcon waits until the filtered image is produced, so it is drawn on the first paint.
		new ImageIcon(GrayFilter.createDisabledImage(image)).paintIcon(c, g, x, y);
	}

	@Override
	public int getIconWidth() {
		return icon.getIconWidth();
	}

	@Override
	public int getIconHeight() {
		return icon.getIconHeight();
	}
}
