/*
 * A clickable menu row that shows a RadioIndicator followed by a label, and carries a separate
 * value string for whoever handles clicks. Layout is manual: getPreferredSize and doLayout both
 * put the radio first and the label iconGap pixels to its right, each centred vertically. Mouse
 * enter and exit toggle a hover flag, and while it is set paintComponent fills and outlines the
 * whole row. Clicks are not handled here, so owners add their own MouseListener.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Paint;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;

class MenuItemPanel extends JComponent implements MouseListener
{
	private static final int borderWidth = 1, iconGap = 12;
	private boolean hovered = false;
	private final Rectangle2D outline = new Rectangle2D.Float();
	private final RadioIndicator radio;
	private final JLabel label;
	private final String value;

	public String getValue()
	{
		return value;
	}

	public JLabel getLabel()
	{
		return label;
	}

	public RadioIndicator getRadio()
	{
		return radio;
	}

	@Override
	public Dimension getPreferredSize()
	{
		final Dimension result;

		// A size set through setPreferredSize takes precedence; otherwise the size is computed
		// from the children, so it agrees with doLayout.
		if (isPreferredSizeSet())
		{
			result = super.getPreferredSize();
		}
		else
		{
			int width = 0;
			int height = 0;

			Dimension measure = radio.getPreferredSize();
			// Width adds up radio, gap and label, and height is the taller child. For example, a
			// 16 px radio and an 80 by 18 label inside the 8+8 side and 6+6 top and bottom border
			// give 16 + 12 + 80 + 16 = 124 by 18 + 12 = 30.
			width += measure.width + iconGap;
			height = measure.height;

			measure = label.getPreferredSize();
			width += measure.width;
			if (measure.height > height)
			{
				height = measure.height;
			}

			final Insets insets = getInsets();
			if (insets != null)
			{
				width += insets.left + insets.right;
				height += insets.top + insets.bottom;
			}

			result = new Dimension(width, height);
		}

		return result;
	}

	public MenuItemPanel(final String labelText, final String value)
	{
		this.value = value;

		setBorder(BorderFactory.createEmptyBorder(6, 8, 6, 8));

		// There is no layout manager, so children get their positions only from doLayout below.
		setLayout(null);

		add(radio = new RadioIndicator());
		add(label = new JLabel(labelText));
		label.setFont(label.getFont().deriveFont(14F));

		addMouseListener(this);
	}

	@Override
	public void doLayout()
	{
		final int width = getWidth();
		final int height = getHeight();

		int x;
		final Insets insets = getInsets();
		if (insets != null)
		{
			x = insets.left;
		}
		else
		{
			x = 0;
		}

		Dimension size = radio.getPreferredSize();
		radio.setBounds(x, computeY(height, size), size.width, size.height);

		size = label.getPreferredSize();
		label.setBounds(radio.getX() + radio.getWidth() + iconGap, computeY(height, size), size.width, size.height);
	}

	private int computeY(final int height, final Dimension size)
	{
		final int y;

		// Centres the child vertically; an 18 px label in a 30 px row gets y = 15 - 9 = 6. A child
		// taller than the row is pinned to the top instead of getting a negative y.
		if (size.height <= height)
		{
			y = (int) (height / 2f - size.height / 2f);
		}
		else
		{
			y = 0;
		}

		return y;
	}

	private static final Color borderColor = new Color(40, 176, 255), hoverFill = new Color(173, 225, 255, 204);
	@Override
	protected void paintComponent(final Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			final Graphics2D graphics = (Graphics2D) g;
			final Paint oldPaint = graphics.getPaint();
			try
			{
				final int width = getWidth();
				final int height = getHeight();
				if (hovered)
				{
					// The rectangle is inset by half the border width so the 1 px stroke lands
					// inside the component bounds and is not clipped at the right and bottom
					// edges.
					outline.setRect(borderWidth / 2f, borderWidth / 2f, width - borderWidth, height - borderWidth);
					graphics.setPaint(hoverFill);
					graphics.fill(outline);

					graphics.setPaint(borderColor);
					graphics.draw(outline);
				}
			}
			finally
			{
				graphics.setPaint(oldPaint);
			}
		}
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
		hovered = true;
		repaint();
	}

	public void mouseExited(MouseEvent e)
	{
		hovered = false;
		repaint();
	}
}
