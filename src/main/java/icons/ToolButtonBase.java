/*
 * Tracks hover and press itself from mouse events instead of a button model: a press sets a flag,
 * a release clears it and fires the action only when released inside while enabled, and
 * paintComponent turns the two flags into a background under the icon.
 */
package icons;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A flat, self-painted tool button: it paints a background for the hover and pressed states and
 * its icon centered, and tells its action listeners when it is clicked (pressed and released
 * inside with the left button while enabled).
 */
public class ToolButtonBase extends JComponent {
	/**
	 * Each channel of the pressed color is 10 below the hover color, so a held button shows
	 * darker.
	 */
	private static final Color HOVER_COLOR = new Color(226, 226, 226);
	private static final Color PRESSED_COLOR = new Color(216, 216, 216);

	private Icon icon;
	private boolean rollover;
	private boolean pressed;

	public ToolButtonBase() {
		setOpaque(false);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Only a left press on an enabled button starts a click; other presses leave
				// pressed false, so their release is ignored.
				if (isEnabled() && SwingUtilities.isLeftMouseButton(e)) {
					onPressed(e);
				}
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				// Releases without a matching press are ignored; pressed is cleared and repainted
				// before the listeners run, so they see the button already up.
				if (pressed) {
					pressed = false;
					repaint();
					// Dragging off the button before releasing cancels the click, since contains
					// tests the release point in the button's own coordinates.
					if (isEnabled() && contains(e.getPoint())) {
						performAction();
					}
				}
			}

			@Override
			public void mouseEntered(MouseEvent e) {
				rollover = true;
				repaint();
			}

			@Override
			public void mouseExited(MouseEvent e) {
				rollover = false;
				repaint();
			}
		});
	}

	public void setIcon(Icon icon) {
		this.icon = icon;
		repaint();
	}

	public Icon getIcon() {
		return icon;
	}

	public void addActionListener(ActionListener listener) {
		listenerList.add(ActionListener.class, listener);
	}

	public void removeActionListener(ActionListener listener) {
		listenerList.remove(ActionListener.class, listener);
	}

	/**
	 * Called when the left button goes down on the enabled button; shows it pressed.
	 */
	protected void onPressed(MouseEvent event) {
		pressed = true;
		repaint();
	}

	/** Whether the button is held down (pressed and not yet released). */
	public boolean isActive() {
		return pressed;
	}

	/**
	 * Tells the action listeners that the button was clicked.
	 */
	protected void performAction() {
		ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getName());
		// Every listener gets the same event, whose command is the component name, in the order
		// listenerList returns them.
		ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
		for (int i = 0; i < listeners.length; i++) {
			listeners[i].actionPerformed(event);
		}
	}

	/**
	 * The background for the current state; null paints none.
	 */
	public Paint getBackgroundPaint() {
		if (!isEnabled()) {
			return null;
		}
		// Pressed wins over rollover: a pressed button under the mouse gets the pressed color, and
		// with neither flag nothing is filled.
		return pressed ? PRESSED_COLOR : rollover ? HOVER_COLOR : null;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		repaint();
	}

	@Override
	protected void paintComponent(Graphics graphics) {
		Paint background = getBackgroundPaint();
		if (background != null && graphics instanceof Graphics2D) {
			Graphics2D g2d = (Graphics2D) graphics;
			Paint old = g2d.getPaint();
			g2d.setPaint(background);
			g2d.fillRect(0, 0, getWidth(), getHeight());
			g2d.setPaint(old);
		}
		if (icon != null) {
			// Centers the icon, clamped at 0: a 16-pixel icon in a 24-pixel button sits at 4, and
			// in a 10-pixel button at 0 rather than -3.
			int x = Math.max(0, (getWidth() - icon.getIconWidth()) / 2);
			int y = Math.max(0, (getHeight() - icon.getIconHeight()) / 2);
			icon.paintIcon(this, graphics, x, y);
		}
	}
}
