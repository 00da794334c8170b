/*
 * Action listener that reports a state change, passing true, to the host of the story details
 * panel it was built with.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import v.StoryDetailsPanel;

public class ApplyAction implements ActionListener {

  public ApplyAction(StoryDetailsPanel panel) {
    owner = panel;
  }

  public void actionPerformed(ActionEvent event) {
    owner.host.onStateChanged(true);
  }

  final StoryDetailsPanel owner;
}
