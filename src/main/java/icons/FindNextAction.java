/*
 * Swing action labelled with the translated "Next" that, when run, calls the tool bar's findNext.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Selects the next match of the search text (the search bar's Next button). */
class FindNextAction extends AbstractAction {
	private final TextToolBar toolBar;

	FindNextAction(TextToolBar toolBar) {
		super(Messages.getInstance().translate("Next"));
		this.toolBar = toolBar;
	}

	public void actionPerformed(ActionEvent e) {
		toolBar.findNext();
	}
}
