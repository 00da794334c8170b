/*
 * Ties the cursor to the text on every call to setText.
 */
package icons;

import java.awt.Cursor;

import javax.swing.JLabel;

/**
 * A label that can be clicked while it shows something: the hand cursor appears over it once it
 * has text and goes when the text is cleared.
 */
public class ClickableLabel extends JLabel {

	public ClickableLabel() {
		super();
	}

	public void setText(String text) {
		super.setText(text);
		// Null and empty text both restore the default cursor; any other text sets the hand
		// cursor.
		setCursor(text == null || text.length() == 0 ? Cursor.getDefaultCursor() : Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
}
