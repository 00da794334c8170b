/*
 * Forwards clicks on the installer's OK button to startDownload, which swaps in the progress panel
 * and starts a DownloadThread.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
	final HelpInstallerDialog installer;

	OkButtonListener(HelpInstallerDialog installer) {
		this.installer = installer;
	}

	public void actionPerformed(ActionEvent e) {
		installer.startDownload();
	}
}
