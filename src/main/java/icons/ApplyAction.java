package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyAction implements ActionListener {

  ApplyAction(UserStoryPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent actionevent) {
    // Applies the story editor's pending changes, passing true.
    owner.storyEditor.apply(true);
  }

  final UserStoryPanel owner;
}
