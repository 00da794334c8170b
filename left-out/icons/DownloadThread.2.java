package icons;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

class DownloadThread extends Thread {
  final JProgressBar progressBar;
  final JLabel statusLabel;
  final HelpSourcePanel owner;

  DownloadThread(HelpSourcePanel owner, JProgressBar progressBar,
      JLabel statusLabel) {
    this.owner = owner;
    this.progressBar = progressBar;
    this.statusLabel = statusLabel;
  }

  @Override
  public void run() {
    owner.downloading = true;
    owner.downloaded = false;
    if (owner.download(progressBar, statusLabel)) {
      owner.downloaded = true;
      owner.closeDialog();
    } else {
      owner.bottomPanel.removeAll();
      owner.bottomPanel.add(owner.formPanel);
      owner.bottomPanel.updateUI();
      owner.okButton.setEnabled(true);
      owner.cancelButton.setEnabled(true);
    }
    owner.downloading = false;
  }
}
