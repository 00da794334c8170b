package icons;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

class DownloadThread extends Thread {
	final JProgressBar progressBar;
	final JLabel statusLabel;
	final BasePanel progressPanel;
	final HelpInstallerDialog installer;

	DownloadThread(HelpInstallerDialog installer, JProgressBar progressBar, JLabel statusLabel, BasePanel progressPanel) {
		super();
		this.installer = installer;
		this.progressBar = progressBar;
		this.statusLabel = statusLabel;
		this.progressPanel = progressPanel;
	}

	@Override
	public void run() {
		installer.downloading = true;
		boolean success = installer.download(progressBar, statusLabel);

		if(success) {
			installer.cancel();
		}
		else {
			installer.swapPanel.remove(progressPanel);
			installer.swapPanel.add(installer.optionsPanel);
			installer.swapPanel.updateUI();
			installer.okButton.setEnabled(true);
			installer.cancelButton.setEnabled(true);
		}

		installer.downloading = false;
	}
}
