/*
 * Item listener on the status box that applies a newly selected status to the current story inside
 * one change batch and an undoable event sequence. A move to status 3 is refused while any
 * confirmation item is unconfirmed, and the warning runs later on the event thread. A
 * StatusRestorer added to the sequence reselects the box on undo and redo and reloads the panel
 * when needed.
 */
package icons;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.SwingUtilities;
import v.StoryDetailsPanel;

public class StatusChangeListener implements ItemListener {

  public StatusChangeListener(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void itemStateChanged(ItemEvent event) {
    if (event.getStateChange() != ItemEvent.SELECTED)
      return;

    StatusOption item = (StatusOption)event.getItem();
    // Selecting the status the story already has, as after a rejected change is reset, does
    // nothing.
    if (owner.getElement().getStatus() == item.value)
      return;

    if (item.value == 3) {
      // Do we have unconfirmed confirmation items?
      ConfirmationCollection status_items = owner.getElement().getConfirmations(false);
      if (status_items != null) {
        Confirmation not_filled_items[] = status_items.getItems();
        for (Confirmation item1 : not_filled_items) {
          if (!item1.isConfirmed()) {
            SwingUtilities.invokeLater(new ShowConfirmationsRunnable(this));
            return;
          }
        }
      }
    }

    UndoManager undo_manager = UndoManager.activeManager();
    // Nothing is recorded when there is no active manager, it is disabled, or it is in the middle
    // of undoing.
    if (undo_manager == null || !undo_manager.isEnabled() || undo_manager.isUndoing()) {
      undo_manager = null;
    }

    ChangeBatch change_batch = new ChangeBatch();
    change_batch.begin(0);
    UiChangeNotifier.notifyChange(undo_manager);
    EventSequence event_sequence = owner.getSelectionModel().newSequence();
    try {
      // Record the change; the restorer updates the status selection after undo and redo.
      int old_status = owner.getElement().getStatus();
      if (undo_manager != null) {
        undo_manager.record(new ScopedEvent(owner.getSelectionModel(), true, event_sequence));
        undo_manager.record(owner.getElement().getModelPropertyByName("status"));
        event_sequence.add(new CallbackEvent(new StatusRestorer(
          owner,
          owner.statusBox,
          owner.getElement(),
          old_status,
          item.value)));
      }

      owner.getElement().setStatus(item.value);

      // The panel reloads only when the old or new status is 2 or 3. Example: 1 to 2 reloads,
      // while 1 to 4 does not.
      if ((item.value != 2) &&  
          (item.value != 3) &&
          (old_status != 2) &&
          (old_status != 3))
        ;
      else
        owner.setModel(owner.getElement());
    } finally {
      if (undo_manager != null) {
        // The closing scope sits in finally, so the sequence is closed even if setStatus throws.
        undo_manager.record(new ScopedEvent(owner.getSelectionModel(), false, event_sequence));
      }
      UiChangeNotifier.notifyChange(undo_manager);
      change_batch.end();
    }
  }

  final StoryDetailsPanel owner;
}
