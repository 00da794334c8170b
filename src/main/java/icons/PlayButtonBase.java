/*
 * Abstract Swing tab that paints a play triangle and forwards left clicks to play(). isActive and
 * isPlayable are asked on every paint and every click rather than cached, so refresh only has to
 * repaint. Its one piece of state, rollover, is written by the mouse listener and read when
 * painting.
 */
package icons;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A small tab with a play triangle that starts a playback: a left click plays when the button is
 * enabled and the subclass says there is something to play. It is drawn green while the subclass
 * reports its content active, grey otherwise.
 */
abstract class PlayButtonBase extends JComponent {
	private static final Dimension SIZE = new Dimension(40, 18);
	private static final Color ACTIVE = new Color(76, 153, 0);
	private static final Color INACTIVE = new Color(128, 128, 128);

	/**
	 * True while the pointer is over the component; it brightens the fill only when the tab is
	 * enabled and playable.
	 */
	private boolean rollover;

	PlayButtonBase() {
		// Sets the actual size as well as reporting it as preferred, so the tab is 40x18 even
		// where no layout manager sizes it.
		setSize(SIZE);
		setOpaque(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e) && isEnabled() && isPlayable()) {
					play();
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

	/** Whether the content the button plays is active (drawn green). */
	protected abstract boolean isActive();

	/** Whether there is something to play. */
	protected abstract boolean isPlayable();

	/** Starts the playback. */
	protected abstract void play();

	/** Shows the current active and playable state. */
	public void refresh() {
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		// Returns a new copy each time, so callers that change the result cannot alter SIZE.
		return new Dimension(SIZE);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Repaints so the faded look shows at once.
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		Graphics2D g2 = (Graphics2D) g.create();
		try {
			g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
			int w = getWidth();
			int h = getHeight();
			Color fill = isActive() ? ACTIVE : INACTIVE;
			if (!isEnabled() || !isPlayable()) {
				// Disabled or unplayable: the same colour at alpha 110 of 255, about 43% opaque,
				// and rollover is ignored.
				fill = new Color(fill.getRed(), fill.getGreen(), fill.getBlue(), 110);
			} else if (rollover) {
				fill = fill.brighter();
			}
			g2.setColor(fill);
			// A tab hanging from the top edge: square on top, rounded below.
			g2.fillRoundRect(0, -h / 2, w, h + h / 2, h / 2, h / 2);
			g2.setColor(Color.WHITE);
			GeneralPath triangle = new GeneralPath();
			float cx = w / 2f;
			float cy = h / 2f;
			// A right-pointing triangle centred on the tab. At height 18, x runs from cx-3.6 to
			// cx+4.5 and y runs from 4.5 to 13.5.
			triangle.moveTo(cx - h / 5f, cy - h / 4f);
			triangle.lineTo(cx + h / 4f, cy);
			triangle.lineTo(cx - h / 5f, cy + h / 4f);
			triangle.closePath();
			g2.fill(triangle);
		} finally {
			g2.dispose();
		}
	}
}
