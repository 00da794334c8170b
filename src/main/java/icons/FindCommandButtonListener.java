package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A click on the command bar's find button: shows the search bar, or hides it when it is shown. */
class FindCommandButtonListener implements ActionListener {
	private final TextToolBar toolBar;
	private final FindCommandButton button;

	FindCommandButtonListener(TextToolBar toolBar, FindCommandButton button) {
		this.toolBar = toolBar;
		this.button = button;
	}

	public void actionPerformed(ActionEvent e) {
		toolBar.setSearchVisible(!toolBar.searchField.isShowing());
		button.setSelected(toolBar.searchField.isShowing());
	}
}
