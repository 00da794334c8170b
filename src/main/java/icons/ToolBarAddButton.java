/*
 * A menu button with an adapted add icon whose popup opens through its text toolbar rather than by
 * itself.
 */
package icons;

/** The add button of a text toolbar; its menu (links, image) opens through the toolbar. */
class ToolBarAddButton extends MenuButton {
	private final TextToolBar toolBar;
	private final AddActionModel model;

	ToolBarAddButton(TextToolBar toolBar, AddActionModel model) {
		super(model);
		this.toolBar = toolBar;
		this.model = model;
		setIcon(TextToolBar.adaptIcon(new AddIcon()));
	}

	@Override
	public void showPopup() {
		toolBar.showPopupAt(this, model.getPopupMenu(), true);
	}
}
