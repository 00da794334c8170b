/*
 * Hides the tool bar's search bar when the action is triggered.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Escape in the search field: hides the search bar and returns to the text. */
class CancelSearchAction extends AbstractAction {
	private final TextToolBar toolBar;

	CancelSearchAction(TextToolBar toolBar) {
		this.toolBar = toolBar;
	}

	public void actionPerformed(ActionEvent e) {
		toolBar.setSearchVisible(false);
	}
}
