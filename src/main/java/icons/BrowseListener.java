/*
 * Forwards a click on the browse button to the owning panel's browseFile method.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseListener implements ActionListener {
  final HelpSourcePanel owner;

  BrowseListener(HelpSourcePanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.browseFile();
  }
}
