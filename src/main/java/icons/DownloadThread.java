/*
 * Runs a help download in the background for either a HelpInstallerDialog or a HelpSourcePanel,
 * chosen by which constructor was used. It sets the owner's downloading flag for the duration and
 * calls the owner's download with the progress bar and status label. On success it closes the
 * owner; on failure it restores the owner's option form and re-enables OK and Cancel.
 */
package icons;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

class DownloadThread extends Thread {
	final JProgressBar progressBar;
	final JLabel statusLabel;
	final BasePanel progressPanel;
	final HelpInstallerDialog installer;
	final HelpSourcePanel owner;

	DownloadThread(HelpInstallerDialog installer, JProgressBar progressBar, JLabel statusLabel, BasePanel progressPanel) {
		super();
		this.installer = installer;
		this.progressBar = progressBar;
		this.statusLabel = statusLabel;
		this.progressPanel = progressPanel;
		this.owner = null;
	}

	DownloadThread(HelpSourcePanel owner, JProgressBar progressBar, JLabel statusLabel) {
		this.owner = owner;
		this.progressBar = progressBar;
		this.statusLabel = statusLabel;
		this.installer = null;
		this.progressPanel = null;
	}

	@Override
	public void run() {
		// A non-null owner means the panel constructor was used; installer and progressPanel are
		// null then.
		if (owner != null) {
			runForPanel();
			return;
		}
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

	private void runForPanel() {
		owner.downloading = true;
		// Cleared before the attempt so the panel never reports a stale success while this
		// download runs.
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
