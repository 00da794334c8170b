/*
 * A small circular marker painted as a black 16 px disc, with a smaller green disc in its centre
 * when selected. It is not opaque, so only the circle covers its parent.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.geom.Ellipse2D;

import javax.swing.JComponent;

class RadioIndicator extends JComponent
{
	private final Ellipse2D dot = new Ellipse2D.Float();
	private static final int dotSize = 16;
	private static final Color outlineColor = Color.BLACK;
	private static final int checkSize = 10;
	private static final Color checkColor = new Color(49, 213, 74);

	public RadioIndicator()
	{
		setPreferredSize(new Dimension(dotSize, dotSize));
		setOpaque(false);
	}

	@Override
	public boolean contains(final int x, final int y)
	{
		// Hit testing uses the ellipse inscribed in the current bounds, so mouse positions in the
		// corners of the square count as outside the component.
		dot.setFrame(0, 0, getWidth(), getHeight());
		return dot.contains(x, y);
	}

	private boolean selected = false;

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean on)
	{
		selected = on;
	}

	@Override
	protected void paintComponent(final Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			final Graphics2D graphics = (Graphics2D) g;
			final Paint oldPaint = graphics.getPaint();
			try
			{
				dot.setFrame(0, 0, dotSize, dotSize);
				graphics.setPaint(outlineColor);
				graphics.fill(dot);

				if (selected)
				{
					// Reuses the same ellipse, recentred on the outer disc: the centre 8 minus 5
					// places the 10 px check from 3,3 to 13,13.
					dot.setFrame(dot.getCenterX() - checkSize / 2f, dot.getCenterY() - checkSize / 2f, checkSize, checkSize);
					graphics.setPaint(checkColor);
					graphics.fill(dot);
				}
			}
			finally
			{
				graphics.setPaint(oldPaint);
			}
		}
	}
}
