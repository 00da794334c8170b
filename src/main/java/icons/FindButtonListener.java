/*
 * Toggles the search bar from the search field's on-screen state and mirrors the result in the
 * button's selection.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

/** A click on the find button: shows the search bar, or hides it when it is shown. */
class FindButtonListener implements ActionListener {
	private final TextToolBar toolBar;
	private final AbstractButton button;

	FindButtonListener(TextToolBar toolBar, AbstractButton button) {
		this.toolBar = toolBar;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		// isShowing is false whenever the field or any ancestor is hidden, so a hidden tool bar
		// always gets the search bar shown.
		toolBar.setSearchVisible(!toolBar.searchField.isShowing());
		// Read after the toggle, so the button shows the new state.
		button.setSelected(toolBar.searchField.isShowing());
	}
}
