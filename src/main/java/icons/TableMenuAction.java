/*
 * Toolbar action labelled with the translated "Table" and a table icon; performing it opens the
 * popup of the toolbar's table button.
 */
package icons;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/** Main click of the toolbar's table button: opens the menu of the table actions. */
class TableMenuAction extends AbstractAction {
	private final TextToolBar toolBar;

	TableMenuAction(TextToolBar toolBar) {
		super(Messages.getInstance().translate("Table"), TextToolBar.adaptIcon(new TableIcon()));
		this.toolBar = toolBar;
	}

	public void actionPerformed(ActionEvent e) {
		// The popup is shown only when the table button is a MenuButton; otherwise the click does
		// nothing.
		if (toolBar.tableButtons instanceof MenuButton) {
			((MenuButton) toolBar.tableButtons).showPopup();
		}
	}
}
