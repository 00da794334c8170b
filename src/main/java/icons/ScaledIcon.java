/*
 * Wraps a Swing icon so it can be drawn at another size. The icon's own size seeds the inherited
 * width and height, and painting stretches the icon to fit them.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/** A fixed-size Swing icon as a ribbon icon, painted scaled to the size it is given. */
public class ScaledIcon extends SizedIcon {
	private final Icon icon;

	public ScaledIcon(Icon icon) {
		super(icon.getIconWidth(), icon.getIconHeight());
		this.icon = icon;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		int w = icon.getIconWidth();
		int h = icon.getIconHeight();
		// A zero-size icon would make the scale factors divide by zero, so nothing is drawn.
		if (w <= 0 || h <= 0) {
			return;
		}
		// Works on a copy of the graphics so the translate and scale do not reach the caller; for
		// example, a 16x16 icon at 32x24 scales by 2.0 and 1.5.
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
