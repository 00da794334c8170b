/*
 * Starts the owning panel's download through startDownload when the form's OK button is pressed.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DownloadListener implements ActionListener {
  final HelpSourcePanel owner;

  DownloadListener(HelpSourcePanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.startDownload();
  }
}
