/*
 * An Icon that paints an ExpandIcon2 rotated by -90 degrees about the icon's centre, and reports
 * the wrapped icon's width and height unchanged.
 */
package icons;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

import javax.swing.Icon;

class RotatedIcon implements Icon
{
	private final ExpandIcon2 icon;

	public RotatedIcon()
	{
		icon = new ExpandIcon2();
	}

	public void paintIcon(Component c, Graphics g, int x, int y)
	{
		if (g instanceof Graphics2D)
		{
			final Graphics2D graphics = (Graphics2D) g;
			final AffineTransform oldTransform = graphics.getTransform();
			try
			{
				// Rotating about the centre keeps a square icon inside the same box. The finally
				// block restores the saved transform so the rotation does not carry into later
				// painting. A context that is not Graphics2D paints nothing.
				graphics.rotate(Math.toRadians(-90), x + icon.getIconWidth() / 2f, y + icon.getIconHeight() / 2f);
				icon.paintIcon(c, graphics, x, y);
			}
			finally
			{
				graphics.setTransform(oldTransform);
			}
		}
	}

	public int getIconWidth()
	{
		return icon.getIconWidth();
	}

	public int getIconHeight()
	{
		return icon.getIconHeight();
	}
}
