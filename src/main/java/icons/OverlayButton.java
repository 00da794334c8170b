/*
 * Makes a transparent component that paints nothing into a hot spot over a tour image. While it is
 * enabled, a left click on it calls the subclass's onClick, and the hand cursor marks the spot.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * A clickable area laid over a tour step's image, which shows the button itself: it paints
 * nothing, shows the hand cursor, and runs onClick on a left click.
 */
public abstract class OverlayButton extends JComponent {

	protected OverlayButton() {
		setOpaque(false);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (SwingUtilities.isLeftMouseButton(e) && isEnabled()) {
					onClick();
				}
			}
		});
	}

	protected abstract void onClick();
}
