/*
 * Paints a 12x12 filled circle whose color stands for a priority of 1, 2 or 3. Any other priority
 * gives an icon that keeps its size in layouts but paints nothing.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import javax.swing.Icon;

class PriorityIcon implements Icon {

	private final Color color;

	public PriorityIcon(int priority) {
		switch (priority) {
		case 1:
			color = new Color(255, 80, 80); // red
			break;
		case 2:
			color = new Color(255, 147, 77); // orange
			break;
		case 3:
			color = new Color(109, 204, 64); // green
			break;
		default:
			color = null;
		}
	}

	public void paintIcon(Component c, Graphics graphics, int x, int y) {
		if (color == null) {
			return;
		}

		final GraphicsState savedTransform = new GraphicsState(graphics);
		try {
			graphics.setColor(Color.white);
			// The white disc fills the full 12x12 area first. The colored disc is then inset by
			// one pixel on each side, which leaves a one-pixel white ring around it.
			graphics.fillOval(x, y, getIconWidth() - 1, getIconHeight() - 1);
			((Graphics2D) graphics)
					.fill(new Ellipse2D.Float((float) x, (float) y, (float) getIconWidth(), (float) getIconHeight()));

			graphics.setColor(color);
			((Graphics2D) graphics).fill(new Ellipse2D.Float((float) (x + 1), (float) (y + 1),
					(float) (getIconWidth() - 2), (float) (getIconHeight() - 2)));
		} finally {
			savedTransform.restore();
		}
	}

	public int getIconWidth() {
		return 12;
	}

	public int getIconHeight() {
		return 12;
	}
}
