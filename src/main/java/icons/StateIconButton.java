/*
 * Paints a flat icon button whose background follows an int state: normal, hover, pressed or
 * active. An IconToggleMouseAdapter attached in the constructor drives the state from mouse
 * events, and setState repaints only on a change. paintComponent fills the background for any
 * state other than normal, shortened inside an expanded UserStoryCard2, and then draws the icon
 * centred. The listener is stored for package code; this class never calls it.
 */
package icons;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.ActionListener;
import java.awt.geom.Rectangle2D;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * Clickable component that paints a centered icon on a background
 * reflecting its normal, hover, pressed or active state.
 */
public class StateIconButton extends JComponent
{
	public void setIcon(ImageIcon icon) {
		this.icon = icon;
	}

	/**
	 * Holds one of the STATE_ constants; the mouse adapter writes it directly and repaints itself.
	 */
	int state = STATE_NORMAL;
	/**
	 * paintComponent reads its size unguarded, so it must be non-null whenever the button is
	 * painted.
	 */
	private ImageIcon icon;
	/**
	 * Reused for every fill rather than allocated on each paint.
	 */
	private final Rectangle2D bounds = new Rectangle2D.Float();

	private static final Color HOVER_COLOR = new Color(226, 226, 226);
	private static final Color PRESSED_COLOR = new Color(216, 216, 216);
	private static final Color ACTIVE_COLOR = new Color(208, 208, 208);
	/** The background of a button whose tool is active; other buttons paint it too. */
	public static final java.awt.Paint ACTIVE_PAINT = ACTIVE_COLOR;
	/** The colour and stroke of the frame drawn around an active button. */
	public static final Color BORDER_COLOR = new Color(160, 160, 160);
	public static final java.awt.Stroke BORDER_STROKE = new java.awt.BasicStroke(1f);

	public static final int STATE_NORMAL = 0;
	public static final int STATE_HOVER = 1;
	public static final int STATE_PRESSED = 2;
	public static final int STATE_ACTIVE = 3;

	/**
	 * Package-visible and set through setActionListener; nothing in this class invokes it.
	 */
	ActionListener listener;

	@Override
	protected void paintComponent(Graphics g)
	{
		// A non-Graphics2D context paints nothing.
		if(g instanceof Graphics2D)
		{
			Graphics2D g2d = (Graphics2D)g;

			// The original paint is restored in finally, so later painting with this Graphics is
			// unaffected.
			Paint paint = g2d.getPaint();
			try
			{
				int width = this.getWidth();
				int height = this.getHeight();
				// The normal state fills no background.
				if(state != STATE_NORMAL)
				{
					// A state outside the four constants sets no paint, so the fill uses whatever
					// paint the Graphics already had.
					if(state == STATE_HOVER)
					{
						g2d.setPaint(HOVER_COLOR);
					}
					else if(state == STATE_PRESSED)
					{
						g2d.setPaint(PRESSED_COLOR);
					}
					else if(state == STATE_ACTIVE)
					{
						g2d.setPaint(ACTIVE_COLOR);
					}
					// Inside an expanded card the fill stops 18 pixels short of the bottom; height
					// 40 fills 22.
					boolean expanded = false;
					Container parent = this.getParent();
					if(parent instanceof UserStoryCard2)
					{
						expanded = ((UserStoryCard2) parent).isExpanded();
					}
					bounds.setFrame(0, 0, width, expanded ? height - 18 : height);
					g2d.fill(bounds);
				}

				// The icon is centred, and an axis where it is larger than the component starts at
				// 0; width 30 with a 16-wide icon gives x 7.
				int iw = this.icon.getIconWidth(), ih = this.icon.getIconHeight();
				float x = iw <= width ? (width / 2F) - (iw / 2F) : 0;
				float y = ih <= height ? (height / 2F) - (ih / 2F) : 0;
				// The float position is truncated; width 31 with a 16-wide icon gives 7.5, drawn
				// at 7.
				this.icon.paintIcon(this, g2d, (int)x, (int)y);
			}
			finally
			{
				g2d.setPaint(paint);
			}
		}
	}

	/**
	 * Repaints only when the state actually changes.
	 */
	public void setState(int toggle) {
		if(toggle != this.state) {
			this.state = toggle;
			repaint();
		}
	}

	public StateIconButton()
	{
		// The default icon, which setIcon can replace.
		this.icon = IconLoader.load("icons/toolbar/RightSmall.png");
		// Mouse events reach the state field through this adapter.
		this.addMouseListener(new IconToggleMouseAdapter(this));
	}

	public void setActionListener(ActionListener listener) {
		this.listener = listener;
	}
}
