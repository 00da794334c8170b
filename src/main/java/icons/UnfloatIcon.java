/*
 * Draws with the component's foreground and reports a fixed 8 by 8 size.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * An 8 px frame with a filled lower half, in the foreground colour of the component it is
 * painted on (unfloat button of floatable panels: the window goes back into its dock).
 */
public class UnfloatIcon implements Icon {

	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(c.getForeground());
		// A width of 7 covers pixels x to x+7, so the outline and the fill of rows y+4 to y+7 both
		// span 8 px.
		g.drawRect(x, y, 7, 7);
		g.fillRect(x, y + 4, 8, 4);
	}

	public int getIconWidth() {
		return 8;
	}

	public int getIconHeight() {
		return 8;
	}
}
