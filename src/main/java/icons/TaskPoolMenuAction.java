package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskPoolMenuAction implements ActionListener {

  TaskPoolMenuAction(UserStoryPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {
    // Shows the task pool menu anchored at the task pool button.
    UserStoryPanel.showTaskPoolMenu(owner, owner.taskPoolButton);
  }

  final UserStoryPanel owner;
}
