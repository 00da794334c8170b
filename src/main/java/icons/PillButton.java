/*
 * A rounded, text-only button that tracks hovered, pressed and selected flags and paints from
 * them; it also carries a scope string for its owner to read. Its preferred size is fixed at 103
 * by buttonHeight and its font is 12 pt. Left-button presses and mouse enter or exit update the
 * flags and repaint. Clicks and selection are left to code that adds listeners and calls
 * setSelected.
 */
package icons;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.RoundRectangle2D;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

class PillButton extends JComponent implements MouseListener
{
	private static final Color pressedColor = new Color(214, 215, 215), hoverColor = new Color(173, 225, 255), selectedColor = hoverColor;
	private static final int borderWidth = 1;
	private static final Color hoverBorderColor = new Color(48, 136, 181), selectedBorderColor = hoverBorderColor;
	private static final Color normalTextColor = Color.WHITE, hoverTextColor = new Color(48, 136, 181), selectedTextColor = hoverTextColor;
	private static final int arcSize = 15;
	static final int buttonHeight = 26;

	private final String text, scope;
	private final RoundRectangle2D shape = new RoundRectangle2D.Float();
	private boolean hovered = false, pressed = false, selected = false;

	public String getScope()
	{
		return scope;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean on)
	{
		selected = on;
	}

	public PillButton(final String text, final String scope)
	{
		this.text = text;
		this.scope = scope;

		setPreferredSize(new Dimension(103, buttonHeight));
		setFont(UIManager.getFont("Label.font").deriveFont(12F));

		addMouseListener(this);
	}

	@Override
	protected void paintComponent(final Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			final Graphics2D graphics = (Graphics2D) g;

			final Font oldFont = graphics.getFont();
			final Paint oldPaint = graphics.getPaint();
			try
			{
				final int width = getWidth();
				final int height = getHeight();

				if (hovered || pressed || selected)
				{
					shape.setRoundRect(borderWidth / 2f, borderWidth / 2f, width - borderWidth, height - borderWidth, arcSize, arcSize);

					// The fill colour is chosen by priority: pressed first, then selected, then
					// hovered. The enclosing test guarantees that one of the three is true, so
					// color is never left null.
					Color color = null;
					if (pressed)
					{
						color = pressedColor;
					}
					else if (selected)
					{
						color = selectedColor;
					}
					else if (hovered)
					{
						color = hoverColor;
					}

					graphics.setPaint(color);
					graphics.fill(shape);

					// The outline is skipped while the button is pressed, unless it is also
					// selected. Both branches of the colour choice give the same colour.
					if ((hovered && pressed == false) || selected)
					{
						graphics.setPaint(hovered ? hoverBorderColor : selectedBorderColor);
						graphics.draw(shape);
					}
				}

				if (text != null && text.length() > 0)
				{
					graphics.setFont(getFont());
					final FontMetrics metrics = graphics.getFontMetrics();

					// TextFit.truncate shortens the text to the button width before measuring, so
					// the centring below uses the shortened string.
					final String displayText = TextFit.truncate(text, width, metrics);
					final Color textColor;

					// Text colour uses a different priority from the fill: selected beats pressed,
					// and a pressed button that is not selected draws normal white text over the
					// grey pressed fill.
					if (selected)
					{
						textColor = selectedTextColor;
					}
					else if (pressed)
					{
						textColor = normalTextColor;
					}
					else if (hovered)
					{
						textColor = hoverTextColor;
					}
					else
					{
						textColor = normalTextColor;
					}

					graphics.setPaint(textColor);
					// The text is centred horizontally by its string width. The baseline is half a
					// line height below the middle, minus the descent; with height 26, line height
					// 16 and descent 4, y = 13 + 8 - 4 = 17.
					graphics.drawString(displayText, width / 2f - metrics.stringWidth(displayText) / 2f, height / 2f + metrics.getHeight() / 2f - metrics.getDescent());
				}
			}
			finally
			{
				graphics.setFont(oldFont);
				graphics.setPaint(oldPaint);
			}
		}
	}

	public void mouseClicked(MouseEvent e)
	{
	}

	/**
	 * Only the left mouse button drives the pressed look; other buttons leave it unchanged.
	 */
	public void mousePressed(MouseEvent e)
	{
		if (SwingUtilities.isLeftMouseButton(e))
		{
			pressed = true;
			repaint();
		}
	}

	public void mouseReleased(MouseEvent e)
	{
		if (SwingUtilities.isLeftMouseButton(e))
		{
			pressed = false;
			repaint();
		}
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
