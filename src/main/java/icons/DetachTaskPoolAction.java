package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DetachTaskPoolAction implements ActionListener {

  DetachTaskPoolAction(UserStoryPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {
    // The task pool display is refreshed only when the controller reports that detaching
    // succeeded.
    if (owner.controller.detachTaskPool(owner, owner.userStory))
      UserStoryPanel.refreshTaskPool(owner, owner.userStory);
  }

  final UserStoryPanel owner;
}
