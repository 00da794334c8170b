/*
 * Builds a new popup menu each time it is asked, with one entry per template action. Each entry is
 * wrapped in a ConditionalAction tied to the editor pane and the toolbar's action factory.
 */
package icons;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/** The menu of a text toolbar's template button: the templates for its editor and context. */
class TemplateButtonOwner implements MenuSupplier {
	private final TextToolBar toolBar;
	private TemplateButton button;

	TemplateButtonOwner(TextToolBar toolBar) {
		this.toolBar = toolBar;
	}

	/**
	 * Must be called before getPopupMenu, which reads the button's editor and context.
	 */
	void setButton(TemplateButton button) {
		this.button = button;
	}

	public JPopupMenu getPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		for (Action template : TemplateActions.getInstance().getActions(button.editor, button.context)) {
			menu.add(new ConditionalAction(button.editor.getEditorPane(), template, toolBar.actionFactory));
		}
		return menu;
	}
}
