/*
 * Action listener that asks the panel's status-name source to detach the current story's task
 * pool, and refreshes the status panel only when detachTaskPool returns true.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import v.StoryDetailsPanel;

class DetachTaskPoolAction implements ActionListener {

  DetachTaskPoolAction(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {
    if (owner.statusNames != null && owner.statusNames.detachTaskPool(owner, owner.getElement()))
      owner.updateStatusPanel(owner.getElement());
  }

  final StoryDetailsPanel owner;
}
