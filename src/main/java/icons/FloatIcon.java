/*
 * Fixed 8 by 8 icon drawn in the host component's foreground colour.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An 8 px window frame with a thick title bar, in the foreground colour of the component it is
 * painted on (float button of floatable panels: the panel will become a window of its own).
 */
public class FloatIcon implements Icon {

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(c.getForeground());
		// drawRect with size 7 outlines 8 pixels per side, matching the 8 px icon; the fillRect
		// below makes the top two rows the title bar.
		g.drawRect(x, y, 7, 7);
		g.fillRect(x, y, 8, 2);
	}

	public int getIconWidth() {
		return 8;
	}

	public int getIconHeight() {
		return 8;
	}
}
