/*
 * A small translucent popup that lists four fixed views as MenuItemPanel rows. The row whose value
 * equals the host view's title is marked and left unclickable. The popup requests focus after
 * construction and removes itself from its parent when it loses focus, when Escape is pressed, or
 * when a row is single-clicked with the left button; a click then asks the host to open the chosen
 * view. The anchor component and point are kept only to answer AnchorProvider.
 */
package icons;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.Paint;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Rectangle2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

class SearchMenuPanel extends JPanel implements FocusListener, KeyListener, MouseListener, AnchorProvider
{
	private final Component anchor;
	private final Point location;
	private final ProjectBrowser host;

	public SearchMenuPanel(final Component anchor, final Point location, final ProjectBrowser host)
	{
		this.host = host;
		addKeyListener(this);

		setBorder(BorderFactory.createEmptyBorder(4, 2, 4, 2));

		this.anchor = anchor;
		this.location = location;

		setLayout(new GridLayout(0, 1));

		final String scope = host.getView().getTitle();
		add(createItem("Diagrams", scope));
		add(createItem("Model Structure", scope));
		add(createItem("My Recent", scope));
		add(createItem("Team Recent", scope));

		setBackground(new Color(69, 67, 67, 204));
		setOpaque(false);

		addFocusListener(this);
		// Focus is requested on a later pass of the event queue, after the caller has had the
		// chance to add the panel to a container; losing that focus is what dismisses the popup.
		SwingUtilities.invokeLater(new FocusRequester3(this));
	}

	private final Rectangle2D backgroundShape = new Rectangle2D.Float();
	@Override
	protected void paintComponent(final Graphics g)
	{
		if (g instanceof Graphics2D)
		{
			final Graphics2D graphics = (Graphics2D) g;
			final Paint oldPaint = graphics.getPaint();
			try
			{
				graphics.setPaint(getBackground());
				backgroundShape.setRect(0, 0, getWidth(), getHeight());
				graphics.fill(backgroundShape);
			}
			finally
			{
				graphics.setPaint(oldPaint);
			}
		}
	}

	private MenuItemPanel createItem(final String text, final String scope)
	{
		// The label shows the translated text, but the value keeps the untranslated name; the
		// scope comparison below and the later openView call both use that untranslated name.
		final MenuItemPanel item = new MenuItemPanel(Messages.getInstance().translate(text), text);
		item.getLabel().setForeground(Color.WHITE);

		// The current view's row only gets its radio set. It receives no click listener, so
		// clicking it does nothing.
		if (text.equals(scope))
		{
			item.getRadio().setSelected(true);
		}
		else
		{
			item.addMouseListener(this);
		}

		return item;
	}

	public Component getAnchorComponent()
	{
		return anchor;
	}

	public Point getAnchorPoint()
	{
		return location;
	}

	public void focusGained(FocusEvent e)
	{
	}

	public void focusLost(FocusEvent e)
	{
		dismiss();
	}

	private void dismiss()
	{
		// Listeners are removed before the panel leaves its parent, so any focus loss caused by
		// the removal cannot run dismiss a second time.
		removeFocusListener(this);
		removeKeyListener(this);

		final Container parent = getParent();
		if (parent != null)
		{
			parent.remove(this);
			// Repaints the area the panel covered, in parent coordinates, so the popup disappears
			// from the screen.
			parent.repaint(getX(), getY(), getWidth(), getHeight());
		}
	}

	public void keyTyped(KeyEvent e)
	{

	}

	public void keyPressed(KeyEvent e)
	{
		// dismiss immediately if user presses escape

		if (e.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			dismiss();
		}
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void mouseClicked(MouseEvent e)
	{
		if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 1)
		{
			// The popup is dismissed before the view opens. The source is an item panel because
			// this listener is registered on the items, not on the popup.
			dismiss();

			final Object sender = e.getSource();
			if (sender instanceof MenuItemPanel)
			{
				host.openView(((MenuItemPanel) sender).getValue());
			}
		}
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}
}
