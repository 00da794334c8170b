/*
 * Borderless 16 by 16 button that paints its own circle and plus. The shown flag decides whether
 * anything is painted. Mouse entry turns it on, and setShown, which repaints only on a change, can
 * turn it off.
 */
package icons;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * The small round "+" button that a card shows at the end of its status bar. It runs one action
 * handler, and is drawn only while shown: a card puts it there hidden, and it shows when the
 * mouse comes over it.
 */
class AddButton extends JButton {

	private ActionListener handler;

	/**
	 * Starts true; only callers of setShown set it false.
	 */
	private boolean shown = true;

	AddButton() {
		setBorder(BorderFactory.createEmptyBorder());
		setContentAreaFilled(false);
		setFocusable(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		setPreferredSize(new Dimension(16, 16));
		setSize(16, 16);
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				setShown(true);
			}
		});
	}

	/** Makes the handler the one action the button runs. */
	public void setActionHandler(ActionListener handler) {
		// The previous handler is removed first, so at most one handler runs per click; null
		// leaves none.
		if (this.handler != null) {
			removeActionListener(this.handler);
		}
		this.handler = handler;
		if (handler != null) {
			addActionListener(handler);
		}
	}

	public boolean isShown() {
		return shown;
	}

	public void setShown(boolean shown) {
		if (this.shown != shown) {
			this.shown = shown;
			repaint();
		}
	}

	protected void paintComponent(Graphics g) {
		if (!shown) {
			return;
		}
		// Painting uses a copy of the graphics, disposed in finally, so the hints and stroke set
		// here stay off the caller's graphics.
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			// The side is the shorter dimension less one. At 16 by 16 it is 15, so c is 7 and arm
			// is 3, giving plus strokes from 4 to 10.
			int size = Math.min(getWidth(), getHeight()) - 1;
			Color base = isEnabled() ? new Color(76, 140, 212) : Color.lightGray;
			g2.setColor(getModel().isPressed() ? base.darker() : base);
			g2.fillOval(0, 0, size, size);
			g2.setColor(Color.white);
			g2.setStroke(new BasicStroke(2f));
			int c = size / 2;
			int arm = Math.max(2, size / 4);
			g2.drawLine(c - arm, c, c + arm, c);
			g2.drawLine(c, c - arm, c, c + arm);
		} finally {
			g2.dispose();
		}
	}
}
