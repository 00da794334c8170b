/*
 * A command-bar find button that only holds the tool bar it belongs to.
 */
package icons;

import com.jidesoft.swing.JideButton;

/** The toolbar's find button in a command bar: shows or hides the search bar. */
class FindCommandButton extends JideButton {
	final TextToolBar toolBar;

	FindCommandButton(TextToolBar toolBar) {
		this.toolBar = toolBar;
	}
}
