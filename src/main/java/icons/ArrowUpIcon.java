/*
 * Paints a small filled white triangle pointing up inside a 10 by 10 box, placed at the position
 * Swing passes in, and puts the graphics back afterwards so callers see no change.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

import javax.swing.Icon;

final class ArrowUpIcon implements Icon {
	public void paintIcon(Component c, Graphics g, int x, int y) {
		GraphicsState state = new GraphicsState(g);
		try {
			g.translate(x, y);
			try {
				GeneralPath arrow = new GeneralPath();
				arrow.append(new Line2D.Float(0, 8, 5, 2), true);
				arrow.append(new Line2D.Float(5, 2, 10, 8), true);
				arrow.append(new Line2D.Float(10, 8, 0, 8), true);

				g.setColor(Color.white);
				((Graphics2D) g).fill(arrow);
			}
			finally {
				// The translate is undone before state.restore runs, even if filling throws.
				g.translate(-x, -y);
			}
		}
		finally {
			state.restore();
		}
	}

	public int getIconWidth() {
		return 10;
	}

	public int getIconHeight() {
		return 10;
	}
}
