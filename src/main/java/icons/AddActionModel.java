/*
 * Builds a new popup menu on every request: one entry per link action from the factory, then an
 * image insert action. Each entry is wrapped in a ConditionalAction with the editor pane and the
 * filter.
 */
package icons;

import javax.swing.Action;
import javax.swing.JPopupMenu;

/**
 * The menu of a text toolbar's add button: the links its link factory offers and an image, each
 * run under the toolbar's action filter on the editor.
 */
class AddActionModel implements MenuSupplier {
	private final RichTextEditor editor;
	private final LinkActionFactory linkActionFactory;
	private final ActionFilter actionFilter;
	private MenuButton button;

	AddActionModel(RichTextEditor editor, DocumentContext context, LinkActionFactory linkActionFactory, ActionFilter actionFilter) {
		this.editor = editor;
		this.linkActionFactory = linkActionFactory;
		this.actionFilter = actionFilter;
	}

	void setButton(MenuButton button) {
		this.button = button;
	}

	public JPopupMenu getPopupMenu() {
		JPopupMenu menu = new JPopupMenu();
		// A factory that returns no actions leaves the image entry as the only one.
		for (Action action : linkActionFactory.createLinkActions(editor)) {
			menu.add(new ConditionalAction(editor.getEditorPane(), action, actionFilter));
		}
		// The image action always comes last, after any link actions.
		menu.add(new ConditionalAction(editor.getEditorPane(), new InsertImageAction(editor), actionFilter));
		return menu;
	}
}
