/*
 * Link handler for the story's task pool link. Opening succeeds only when the story has a positive
 * task pool id that the status-name source accepts. Otherwise an editable tag bar offers to remove
 * the dead link, and a read-only one just warns. Clearing asks for confirmation, then sets the id
 * to 0 and the name to null and refreshes the status panel.
 */
package icons;

import javax.swing.JOptionPane;
import v.StoryDetailsPanel;

public class TaskPoolLinkage extends LinkActionHandler {

  public TaskPoolLinkage(StoryDetailsPanel panel) {
    super();
    owner = panel;
  }

  @Override
  protected boolean openLink() {
    if (owner.getElement() != null) {
      // An id of 0 or below means no linked pool, so opening returns false without any dialog.
      if (owner.getElement().getTaskPoolId() > 0) {
        if (owner.statusNames.acceptsIndex(owner, owner.getElement().getTaskPoolId())) {
          return true;
        } else if (owner.tagBar.isEditable()) {
          String message = Messages.getInstance().format(
              "Task Pool not found, do you want to remove linkage to {0} Task Pool?",
              owner.tagBar.getTaskPoolName());
          int choice = Dialogs.confirm(owner, message,
              Messages.getInstance().format("Task Pool Not Found"),
              JOptionPane.YES_NO_OPTION);
          if (choice == JOptionPane.YES_OPTION) {
            // Remove the linkage to the story
            owner.getElement().setTaskPoolId(0);
            owner.getElement().setTaskPoolName((String) null);

            // Refresh the task pool status
            owner.updateStatusPanel(owner.getElement());
          }
        } else {
          // Show message about missing task pool
          String message = Messages.getInstance().format("Task Pool not found.",
              owner.tagBar.getTaskPoolName());
          Dialogs.showMessage(owner, message,
              Messages.getInstance().format("Task Pool Not Found"),
              JOptionPane.WARNING_MESSAGE);
        }
      }
    }
    // Every path except an accepted pool returns false, including the one that removes the link.
    return false;
  }

  @Override
  protected void clearLink() {
    if (owner.getElement() != null) {
      if (owner.getElement().getTaskPoolId() > 0) {
        String message = Messages.getInstance().format(
            "Are you sure you want to remove linkage to {0} Task Pool?",
            owner.tagBar.getTaskPoolName());
        int choice = Dialogs.confirm(owner, message,
            Messages.getInstance().format("Detach from Task Pool"),
            JOptionPane.YES_NO_OPTION);
        if (choice == JOptionPane.YES_OPTION) {
          // Remove the linkage to the story
          owner.getElement().setTaskPoolId(0);
          owner.getElement().setTaskPoolName((String) null);

          // Refresh the task pool status
          owner.updateStatusPanel(owner.getElement());
        }
      }
    }
  }

  final StoryDetailsPanel owner;
}
