package icons;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/** A fixed-size Swing icon as a ribbon icon, painted scaled to the size it is given. */
public class ScaledIcon implements ResizableIcon {
	private final Icon icon;
	private int width;
	private int height;

	public ScaledIcon(Icon icon) {
		this.icon = icon;
		this.width = icon.getIconWidth();
		this.height = icon.getIconHeight();
	}

	@Override
	public void setDimension(Dimension dimension) {
		width = dimension.width;
		height = dimension.height;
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
		int w = icon.getIconWidth();
		int h = icon.getIconHeight();
		if (w <= 0 || h <= 0) {
			return;
		}
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.translate(x, y);
			g2.scale((double) width / w, (double) height / h);
			icon.paintIcon(c, g2, 0, 0);
		}
		finally {
			g2.dispose();
		}
	}
}
