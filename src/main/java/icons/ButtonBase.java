/*
 * Shows its text underlined through HTML, escaping & and then < so the text appears as typed. It
 * sets the hand cursor and passes only enabled left-button clicks to onClick.
 */
package icons;

import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * A text button drawn as a link: subclasses act in onClick when it is clicked with the left
 * button while enabled.
 */
public abstract class ButtonBase extends JLabel {

	protected ButtonBase(String text) {
		// text must not be null, since replace is called on it.
		super("<html><u>" + text.replace("&", "&amp;").replace("<", "&lt;") + "</u></html>");
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				if (isEnabled() && SwingUtilities.isLeftMouseButton(e)) {
					onClick(e);
				}
			}
		});
	}

	protected abstract void onClick(MouseEvent e);
}
