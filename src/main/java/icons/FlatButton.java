/*
 * Borderless button that shows only its icon and text, with a hand cursor.
 */
package icons;

import java.awt.Cursor;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button drawn without border or background, only its icon and text.
 */
public class FlatButton extends JButton {

	public FlatButton() {
		init();
	}

	public FlatButton(Icon icon) {
		super(icon);
		init();
	}

	/**
	 * Shared by both constructors; no margin, focus ring or background, so only the content takes
	 * space.
	 */
	private void init() {
		setBorderPainted(false);
		setContentAreaFilled(false);
		setFocusPainted(false);
		setOpaque(false);
		setMargin(new Insets(0, 0, 0, 0));
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
}
