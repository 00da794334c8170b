/*
 * Handles a click on the operation menu item. It creates an Operation element in the owner
 * element's repository and gives it a name unused by the owner's Operation children. A loader
 * dialog then asks for confirmation, and only a result of 0 adds the element as a child. The steps
 * run between start and finish of a ChangeBatch wrapping the owner's layout, and the insert is
 * recorded for undo when the recorder allows it.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * <p>Listener for a popup menu item with operation</p>
 */
class CreateOperationListener implements ActionListener {

  CreateOperationListener(
      CreateOperationMenuItem owner, JMenuItem menuItem) {
    this.owner = owner;
    this.menuItem = menuItem;
  }

  final CreateOperationMenuItem owner;
  final JMenuItem menuItem;

  public void actionPerformed(ActionEvent e) {
    ChangeBatch batch = new ChangeBatch();
    batch
        .addChange(new UndoableLayout(owner.element, owner.label, 0));
    batch.start(0);

    UndoRecorder undoManager = UndoRecorder.getCurrent();
    // Set to 1 only if a current undo recorder exists, is enabled and is not busy. It decides
    // later whether the insert is recorded.
    int running = 0;
    if (undoManager != null && undoManager.isEnabled()
        && !undoManager.isBusy()) {
      running = 1;
    }

    ModelRepository modelRepository = owner.element
                                          .getModelRepository();
    if (modelRepository != null) {
      ModelElement2 newElement = modelRepository.createElement(
          "Operation", true);

      // ensure that created elements have unique names.
      String baseName = newElement.getNickname();
      String uniqueName = baseName;
      // The first collision yields base + "2", then base + "3". If "op" is free it is kept; if
      // "op" and "op2" are taken, the result is "op3".
      for (int i = 2; owner.element.childNameExists("Operation",
        uniqueName); i++) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(baseName);
        buffer.append(i);
        uniqueName = buffer.toString();
      }
      newElement.setNameForCreate(uniqueName);

      // Let the user confirm the new element
      Component source = ((JPopupMenu) menuItem.getParent())
          .getInvoker();
      ModelLoader loader = ModelLoader.getInstance();
      ModelLoadResult loadData = loader.prepare(modelRepository,
          newElement, (ModelLoadOptions) null);
      // When prepare returns null or the user does not confirm, the created element stays
      // unattached.
      if (loadData != null && loader.showDialog(loadData,
        SwingUtilities.getRoot(source)) == 0) {
        // Add the element to the model
        if (running != 0) {
          undoManager.record(
              new ElementInsertCommand(
              newElement, true));
        }
        owner.element.addChild(newElement);
      }
    }

    // Closes the batch on cancel, confirm and missing-repository paths alike.
    batch.finish();
  }
}
