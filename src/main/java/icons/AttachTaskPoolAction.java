/*
 * Action listener that asks the panel's status-name source to accept the panel's current story,
 * and refreshes the status panel only if it agrees.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import v.StoryDetailsPanel;

public class AttachTaskPoolAction implements ActionListener {

  public AttachTaskPoolAction(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {
    // Nothing happens when statusNames is null or acceptsStory returns false.
    if (owner.statusNames != null && owner.statusNames.acceptsStory(owner, owner.getElement()))
      owner.updateStatusPanel(owner.getElement());
  }

  final StoryDetailsPanel owner;
}
