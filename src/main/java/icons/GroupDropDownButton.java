/*
 * Replaces the drop-down's own popup handling: each time the menu opens, the model builds a new
 * popup, and the toolbar places it against this button.
 */
package icons;

import javax.swing.JPopupMenu;

/** A grouped button of a text toolbar; its menu opens through the toolbar (see TextToolBar.showPopupAt). */
class GroupDropDownButton extends DropDownButton {
	private final TextToolBar toolBar;
	private final GroupMenuModel model;

	GroupDropDownButton(TextToolBar toolBar, GroupMenuModel model) {
		super(model);
		this.toolBar = toolBar;
		this.model = model;
	}

	@Override
	public void showPopup() {
		JPopupMenu popup = model.getPopupMenu();
		toolBar.showPopupAt(this, popup, true);
	}
}
