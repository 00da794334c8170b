/*
 * Action that makes the text toolbar's search bar visible; the event itself is not read.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** The find shortcut of the editor panes: shows the toolbar's search bar. */
class ShowSearchAction extends AbstractAction {
	private final TextToolBar toolBar;

	ShowSearchAction(TextToolBar toolBar) {
		this.toolBar = toolBar;
	}

	/**
	 * The call only shows the bar; nothing here hides it again.
	 */
	public void actionPerformed(ActionEvent e) {
		toolBar.setSearchVisible(true);
	}
}
