/*
 * Wraps another icon and adds a margin around it. The reported size is the wrapped icon's size
 * plus the padding on both sides.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import javax.swing.Icon;

/**
 * An icon with empty space around it: the horizontal padding on its left and right, the
 * vertical padding above and below.
 */
public class PaddedIcon implements Icon {
	private final Icon icon;
	private final int horizontal;
	private final int vertical;

	public PaddedIcon(Icon icon, int horizontal, int vertical) {
		this.icon = icon;
		this.horizontal = horizontal;
		this.vertical = vertical;
	}

	public Icon getIcon() {
		return icon;
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		// Shifting by the padding places the wrapped icon inside the margin; nothing is painted in
		// the margin itself.
		icon.paintIcon(c, g, x + horizontal, y + vertical);
	}

	public int getIconWidth() {
		// The padding counts twice; for example, a 16-wide icon with horizontal 2 is 20 wide.
		return icon.getIconWidth() + 2 * horizontal;
	}

	public int getIconHeight() {
		return icon.getIconHeight() + 2 * vertical;
	}
}
