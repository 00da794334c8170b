package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AttachTaskPoolAction implements ActionListener {

  AttachTaskPoolAction(UserStoryPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {
    // The task pool display is refreshed only when the controller reports that attaching
    // succeeded.
    if (owner.controller.attachTaskPool(owner, owner.userStory))
      UserStoryPanel.refreshTaskPool(owner, owner.userStory);
  }

  final UserStoryPanel owner;
}
