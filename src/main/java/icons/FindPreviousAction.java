/*
 * Swing action labelled with the translated "Previous" that, when run, calls the tool bar's
 * findPrevious.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Selects the previous match of the search text (the search bar's Previous button). */
class FindPreviousAction extends AbstractAction {
	private final TextToolBar toolBar;

	FindPreviousAction(TextToolBar toolBar) {
		super(Messages.getInstance().translate("Previous"));
		this.toolBar = toolBar;
	}

	public void actionPerformed(ActionEvent e) {
		toolBar.findPrevious();
	}
}
