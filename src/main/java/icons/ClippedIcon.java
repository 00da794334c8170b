package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Shape;

/**
 * Icon that clips painting to the rectangle from the origin to the icon's far corner. The previous
 * clip is restored afterwards.
 */
class ClippedIcon extends BaseIcon {
	final ProcedureActionBar owner;

	ClippedIcon(ProcedureActionBar owner) {
		this.owner = owner;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y)  {
        Shape savedClip = g.getClip();
        try {
            // clipRect intersects with the current clip. Drawing at x 4, y 4 with a 32px icon
            // clips to 0,0,36,36.
            g.clipRect(0, 0, x + getIconWidth(), y + getIconHeight());
            super.paintIcon(c, g, x, y);
        } finally {
            g.setClip(savedClip);
        }
    }
}
