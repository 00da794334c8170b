/*
 * Adapts a ResizableIcon to Swing's ImageIcon. Width and height are held here, and the rendered
 * image is cached until setDimension clears it. The methods that touch the image or the wrapped
 * icon are synchronized, so a resize cannot interleave with a paint or an image build.
 */
package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A resizable icon (see IconFactory) as a plain Swing image icon for buttons and labels. It paints
 * the wrapped icon at the icon's own size, and its image is the wrapped icon drawn at that size;
 * setDimension resizes the wrapped icon too. Without a wrapped icon it is an empty area of the set
 * size.
 */
public class ButtonIcon extends ImageIcon implements ResizableIcon {
	private final ResizableIcon icon;
	private int width;
	private int height;
	private BufferedImage image;

	public ButtonIcon(ResizableIcon icon) {
		this.icon = icon;
		if (icon != null) {
			// Takes the wrapped icon's size once; with no icon the size stays 0 by 0.
			width = icon.getIconWidth();
			height = icon.getIconHeight();
		}
	}

	/** An empty icon of no size, until setDimension gives it one. */
	public ButtonIcon() {
		this(null);
	}

	public ResizableIcon getIcon() {
		return icon;
	}

	@Override
	public synchronized void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
		// Drops the cached image so the next getImage redraws it at the new size.
		image = null;
		if (icon != null) {
			icon.setDimension(dimension);
		}
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public synchronized void paintIcon(Component c, Graphics g, int x, int y) {
		if (icon != null) {
			icon.paintIcon(c, g, x, y);
		}
	}

	/** The icon drawn at its size (an empty image of that size without a wrapped icon). */
	@Override
	public synchronized Image getImage() {
		if (image == null) {
			// At least 1 by 1, because BufferedImage rejects sizes of 0; e.g. a 0 by 0 icon yields
			// a transparent 1 by 1 image.
			image = new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
			if (icon != null) {
				Graphics2D g = image.createGraphics();
				try {
					// Painted with no component, since there is none for an offscreen image.
					icon.paintIcon(null, g, 0, 0);
				}
				finally {
					g.dispose();
				}
			}
		}
		return image;
	}
}
