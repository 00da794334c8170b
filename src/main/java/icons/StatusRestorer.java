/*
 * Undo and redo callback that sets the combo box to the story's status as it now stands. It then
 * reloads the panel when the recorded old or new status is 2 or 3.
 */
package icons;

import javax.swing.JComboBox;
import v.StoryDetailsPanel;

/** Restores the selection of the status value in the combo box on undo and redo. */
class StatusRestorer implements ChangeCallback {

  public StatusRestorer(StoryDetailsPanel panel, JComboBox combo_box, UserStory story,
      int old_status, int new_status) {
    owner = panel;
    comboBox = combo_box;
    model = story;
    oldStatus = old_status;
    newStatus = new_status;
  }

  public void restore(Object obj, boolean undo_done) {
    // Reads the live status rather than oldStatus or newStatus, so the same code serves both undo
    // and redo.
    StoryDetailsPanel.selectStatus(comboBox, model.getStatus());

    if ((oldStatus != 2) &&  
        (oldStatus != 3) &&
        (newStatus != 2) &&
        (newStatus != 3))
      ;
    else
      owner.setModel(owner.getElement());
  }

  private final JComboBox comboBox;
  private final UserStory model;
  private final int oldStatus;
  private final int newStatus;
  
  final StoryDetailsPanel owner;
}
