/*
 * Action listener that shows the panel's task pool menu anchored to its task pool button.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import v.StoryDetailsPanel;

public class TaskPoolMenuAction implements ActionListener {

  public TaskPoolMenuAction(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {
    owner.showTaskPoolMenu(owner.taskPoolButton);
  }

  final StoryDetailsPanel owner;
}
