package icons;

import javax.swing.JOptionPane;

class TaskPoolLinkage extends TaskPopupMenu {

  TaskPoolLinkage(UserStoryPanel panel) {
    owner = panel;
    super();
  }

  @Override
  protected boolean openLinked() {
    // An id of zero or below means no pool is linked. Nothing happens then, and false is returned.
    if (owner.userStory != null) {
      if (owner.userStory.getTaskPoolId() > 0) {
        // True is returned only when the controller opened the pool.
        if (owner.controller.openTaskPool(owner, owner.userStory.getTaskPoolId())) {
          return true;
        } else if (owner.taskPoolInfo.isEditable()) {
          String message = Messages.getInstance().format(
              "Task Pool not found, do you want to remove linkage to {0} Task Pool?",
              owner.taskPoolInfo.getPoolName());
          int choice = Dialogs.confirm(owner, message,
              Messages.getInstance().format("Task Pool Not Found"),
              JOptionPane.YES_NO_OPTION);
          // Only Yes clears the link. Id 0 with a null name is what marks the story as unlinked.
          if (choice == JOptionPane.YES_OPTION) {
            // Remove the linkage to the story
            owner.userStory.setTaskPoolId(0);
            owner.userStory.setTaskPoolName((String) null);

            // Refresh the task pool status
            UserStoryPanel.refreshTaskPool(owner, owner.userStory);
          }
        } else {
          // Show message about missing task pool
          String message = Messages.getInstance().format("Task Pool not found.",
              owner.taskPoolInfo.getPoolName());
          Dialogs.showMessage(owner, message,
              Messages.getInstance().format("Task Pool Not Found"),
              JOptionPane.WARNING_MESSAGE);
        }
      }
    }
    return false;
  }

  @Override
  protected void detachLinked() {
    if (owner.userStory != null) {
      // Detaching asks for confirmation first, and nothing changes unless Yes is chosen.
      if (owner.userStory.getTaskPoolId() > 0) {
        String message = Messages.getInstance().format(
            "Are you sure you want to remove linkage to {0} Task Pool?",
            owner.taskPoolInfo.getPoolName());
        int choice = Dialogs.confirm(owner, message,
            Messages.getInstance().format("Detach from Task Pool"),
            JOptionPane.YES_NO_OPTION);
        // Clears id and name together, the same way openLinked drops a missing pool.
        if (choice == JOptionPane.YES_OPTION) {
          // Remove the linkage to the story
          owner.userStory.setTaskPoolId(0);
          owner.userStory.setTaskPoolName((String) null);

          // Refresh the task pool status
          UserStoryPanel.refreshTaskPool(owner, owner.userStory);
        }
      }
    }
  }

  final UserStoryPanel owner;
}
