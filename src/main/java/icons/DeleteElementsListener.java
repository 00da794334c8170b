/*
 * Deletes the owning menu's element and the items collected under it, all inside one change batch.
 * When delete confirmation is on, an options dialog decides whether to go ahead, and a notice is
 * posted when some elements have views that will keep them. Deletion records an undo edit and
 * hands the collected items to a deleter. It then deletes the element between a begin and an end
 * on the project's data store, with debug mode forced on.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

class DeleteElementsListener implements ActionListener {
  final ElementPopupMenu owner;

  DeleteElementsListener(ElementPopupMenu owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent event) {
    // A locked element that may not be modified ends the action before any batch is opened.
    if (!owner.metaModelElement.isAllowModifyForLocked())
      return;

    ChangeBatch transaction = new ChangeBatch();
    transaction.setDepth(0);

    boolean deleteUserModels = true;
    if (AppContext2.getInstance().getSettings().isConfirmDelete()) {
      BaseDialog dialog = BaseDialog.create(owner.getRootComponent(), true, 4);
      Project project = owner.metaModelElement.getModelRepository().getProject();
      DeleteOptionsPanel panel = new DeleteOptionsPanel(owner.metaModelElement, project);
      dialog.setContent(panel);
      dialog.display();
      // Only result 0 from the options panel goes ahead; any other result skips deletion but still
      // closes the batch.
      deleteUserModels = panel.getResult() == 0;
    }

    if (deleteUserModels) {
      if (AppContext2.getInstance().getPreferences().isNeverDeleteWithViews()) {
        int value = owner.metaModelElement.modelViewCount();
        // A positive view count only triggers this warning; the deletion below still runs.
        if (value > 0) {
          NotificationMessage message = new NotificationMessage();
          Messages messages = Messages.getInstance();
          message.setText(messages.get(
            "Some model elements will not be deleted due to the option \"Never delete model elements with views\" is turned on."));
          message.setType(3);
          EventDispatcher.getInstance().post(message);
        }
      }
    }

    if (deleteUserModels) {
      UndoManager manager = UndoManager.getInstance();
      if (manager != null) {
        manager.recordEdit(new ElementInsertCommand(owner.metaModelElement, false));
      }

      ElementDeleter deleter = DeleterFactory.getInstance().createFor(owner.getRootComponent());
      ArrayList items = new ArrayList(80);
      // The items are gathered first so the deleter receives the whole collected set before the
      // model delete runs.
      owner.collectRecursively(items, owner.metaModelElement);
      deleter.delete(items.toArray());

      boolean debug = RuntimeFlags.getDebugMode();
      // The previous flag is kept so the finally block restores it even if the delete throws.
      RuntimeFlags.setDebugMode(true);

      Transaction background = owner.metaModelElement.getModelRepository().getProject().getDataStore();

      try {
        // A failure to start the data store transaction is only logged; the delete still runs, and
        // end is still called in finally.
        try {
          TransactionUtils.start(background);
          background.begin();
        }
        catch (Exception e) {
          ErrorLogger.log(e);
        }
        owner.metaModelElement.delete(deleter);
      }
      finally {
        RuntimeFlags.setDebugMode(debug);
        try {
          background.end();
        }
        catch (Exception e) {
          ErrorLogger.log(e);
        }
      }
    }

    // Reached on every path after the lock check, including when the user declined, so the batch
    // is always closed.
    transaction.close();
    owner.refreshMenu();
  }
}
