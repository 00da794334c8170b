/*
 * Creates a new Model element and opens it in an editor. When the editor confirms, the element is
 * added to the repository and as a child of the owning element, an undo edit is recorded and the
 * menu's listener is told.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewModelListener implements ActionListener {
  final ElementPopupMenu owner;

  NewModelListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    ChangeBatch transaction = new ChangeBatch();
    transaction.setDepth(0);
    if (owner.metaModelElement.isAllowModifyForLocked()) {
      ModelRepository repository = owner.metaModelElement.getModelRepository();
      SelectionDetails element = (SelectionDetails) repository.createElement("Model", false);

      int result = ElementPopupMenu.openInEditor(element, repository,
                                            owner.getRootComponent(), true);
      // Only result 0 keeps the element; any other result deletes it again, with a null argument.
      if (result == 0) {
        UndoManager manager = UndoManager.getInstance();
        repository.addElement(element);
        if (manager != null) {
          manager.recordEdit(new ElementInsertCommand(element, true));
        }

        owner.metaModelElement.addChild(element);
        owner.listener.onElementAdded(owner.metaModelElement, element);
      }
      else {
        element.delete(null);
      }
    }
    // The batch is closed even when the element is locked and nothing was created.
    transaction.close();
  }
}
