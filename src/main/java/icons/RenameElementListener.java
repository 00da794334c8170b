package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The Rename entry of an element's popup: asks for the new name and renames the element in one
 * undoable step. A blank or unchanged name, or an element locked against change, is left as it is.
 */
class RenameElementListener implements ActionListener {
	final ElementPopupMenu owner;
	final ElementItem item;

	RenameElementListener(ElementPopupMenu owner, ElementItem item) {
		this.owner = owner;
		this.item = item;
	}

	public void actionPerformed(ActionEvent e) {
		ModelElement2 element = owner.metaModelElement;
		String name = owner.promptForText(item.localizer.translate("Rename"), item.localizer.translate("Name:"), element.getName());
		if (name == null) {
			return;
		}
		name = name.trim();
		if (name.length() == 0 || name.equals(element.getName()) || !element.isAllowModifyForLocked()) {
			return;
		}
		ChangeBatch batch = new ChangeBatch();
		batch.setLabel(new ChangeLabel(element, "Rename", 1));
		batch.start(0);
		UndoManager manager = UndoManager.getInstance();
		if (manager != null) {
			manager.recordEdit(new ElementRenameEdit(element));
		}
		element.setName(name);
		batch.finish();
		owner.refreshMenu();
	}
}
