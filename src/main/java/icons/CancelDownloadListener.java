/*
 * Marks the owning panel's download as canceled, so the copy loop stops before its next write.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelDownloadListener implements ActionListener {
  final HelpSourcePanel owner;

  CancelDownloadListener(HelpSourcePanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.canceled = true;
  }
}
