package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;

/**
 * The narrow button a card shows along its right edge (see UserStoryCard2.setSidePanel), such as
 * the assign button of unassigned cards. It runs one action listener and draws itself by state:
 * 0 normal, 1 under the mouse, 2 pressed, 3 held down while the popup it opened is showing.
 */
class SideButton extends JButton {

	static final int NORMAL = 0, ROLLOVER = 1, PRESSED = 2, OPEN = 3;

	private ActionListener listener;

	private int state = NORMAL;

	SideButton() {
		setBorder(BorderFactory.createEmptyBorder());
		setContentAreaFilled(false);
		setFocusable(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				if (state == NORMAL) {
					setState(ROLLOVER);
				}
			}

			public void mouseExited(MouseEvent e) {
				if (state == ROLLOVER || state == PRESSED) {
					setState(NORMAL);
				}
			}

			public void mousePressed(MouseEvent e) {
				if (state != OPEN) {
					setState(PRESSED);
				}
			}

			public void mouseReleased(MouseEvent e) {
				if (state == PRESSED) {
					setState(contains(e.getPoint()) ? ROLLOVER : NORMAL);
				}
			}
		});
	}

	/** Makes the listener the one action the button runs. */
	public void setActionListener(ActionListener listener) {
		if (this.listener != null) {
			removeActionListener(this.listener);
		}
		this.listener = listener;
		if (listener != null) {
			addActionListener(listener);
		}
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		if (this.state != state) {
			this.state = state;
			repaint();
		}
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			int w = getWidth(), h = getHeight();
			if (state != NORMAL) {
				g2.setColor(state == ROLLOVER ? new Color(0, 0, 0, 24) : new Color(0, 0, 0, 56));
				g2.fillRect(0, 0, w, h);
			}
			// A small arrow pointing right, centred in the strip.
			int cx = w / 2, cy = h / 2, arm = Math.max(2, Math.min(w, h) / 4);
			Polygon arrow = new Polygon();
			arrow.addPoint(cx - arm / 2, cy - arm);
			arrow.addPoint(cx + arm / 2 + 1, cy);
			arrow.addPoint(cx - arm / 2, cy + arm);
			g2.setColor(isEnabled() ? new Color(90, 90, 90) : Color.lightGray);
			g2.fillPolygon(arrow);
		} finally {
			g2.dispose();
		}
	}
}
