package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * A resizable icon (see IconFactory) as a plain Swing icon for buttons and labels. It paints the
 * wrapped icon at the icon's own size; setDimension resizes the wrapped icon too. Without a
 * wrapped icon it is an empty area of the set size.
 */
public class ButtonIcon implements ResizableIcon {
	private final ResizableIcon icon;
	private int width;
	private int height;

	public ButtonIcon(ResizableIcon icon) {
		this.icon = icon;
		if (icon != null) {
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
	public void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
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
	public void paintIcon(Component c, Graphics g, int x, int y) {
		if (icon != null) {
			icon.paintIcon(c, g, x, y);
		}
	}

}
