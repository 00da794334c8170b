/*
 * A flat icon button that holds the tool bar it belongs to.
 */
package icons;

import javax.swing.Icon;
import javax.swing.JButton;

/** The toolbar's find button (plain toolbar style): shows or hides the search bar. */
class FindButton extends JButton {
	final TextToolBar toolBar;

	FindButton(TextToolBar toolBar, Icon icon) {
		super(icon);
		this.toolBar = toolBar;
		// No border or filled background, so only the icon shows; rollover stays on for the hover
		// effect.
		setBorderPainted(false);
		setContentAreaFilled(false);
		setRolloverEnabled(true);
	}
}
