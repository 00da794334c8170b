/*
 * Forwards clicks on the installer's Browse button to HelpInstallerDialog.browseFile, which opens
 * the file chooser.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BrowseButtonListener implements ActionListener {
	final HelpInstallerDialog installer;

	BrowseButtonListener(HelpInstallerDialog installer) {
		this.installer = installer;
	}

	public void actionPerformed(ActionEvent e) {
		installer.browseFile();
	}
}
