package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *
 * <p>Listener for all the events from the ModelTypeMenu</p>
 *
 */
class ModelTypeMenuListener implements ActionListener {

  ModelTypeMenuListener(ModelTypeMenu owner) {
    this.owner = owner;
  }

  final ModelTypeMenu owner;

  /**
   * Clearing the property, or creating a new element of the chosen type, runs between batch.start
   * and batch.finish.
   */
  public void actionPerformed(ActionEvent e) {
    ChangeBatch batch = new ChangeBatch();
    batch.addChange(new UndoableLayout(owner.element, owner.label, 1));
    batch.start(0);

    UndoRecorder undoManager = UndoRecorder.getCurrent();
    // Undo entries are recorded only when a recorder exists, is enabled and is not busy. Otherwise
    // the change still happens without one.
    int running = 0;
    if (undoManager != null && undoManager.isEnabled()
        && !undoManager.isBusy()) {
      running = 1;
    }

    // Assign the value of the selected menu item to the model property.
    String modelType = e.getActionCommand();

    // Check to see if the action selected indicates that we
    // must remove the reference to the current element in
    // the property.
    if ("<Unspecified>".equals(modelType)) {
      if (running != 0) {
        // Recorded before setValue, so the recorder sees the property's previous value.
        undoManager.record(owner.modelProperty);
      }
      owner.modelProperty.setValue(null);
    } else {
      boolean createNewElement = false;
      ModelElement2 me = owner.modelProperty.getValue();

      // If the model element does not exist, create a new one
      if (me == null) {
        createNewElement = true;
      } // else check whether the model element is of the selected type.
      // If not, create a new one and store it in the property instead
      else if (!modelType.equals(me.getModelType())) {
        // Choosing the element's current type creates nothing and leaves the property as is.
        createNewElement = true;
      }

      if (createNewElement) {
        ModelRepository modelRepository = owner.element
                                              .getModelRepository();
        // without a repository, create the element through the provider
        ModelElement2 newElement;
        // Without a repository on the owning element, the provider singleton creates the element
        // instead.
        if (modelRepository != null) {
          newElement = modelRepository.createElement(modelType, true);
        } else {
          newElement = ModelRepositoryProvider.getInstance().createElement(
              modelType);
        }

        if (running != 0) {
          // The insert is recorded before the new element is stored in the property.
          undoManager.record(
              new ElementInsertCommand(
              newElement, false));
        }
        owner.modelProperty.setValue(newElement);
      }

    }

    // Reached on every path that does not throw, including when nothing changed.
    batch.finish();
  }
}
