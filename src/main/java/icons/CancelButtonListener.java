/*
 * Forwards clicks on the installer's Cancel button to HelpInstallerDialog.cancel, which closes the
 * installer frame.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
	final HelpInstallerDialog installer;

	CancelButtonListener(HelpInstallerDialog installer) {
		this.installer = installer;
	}

	public void actionPerformed(ActionEvent e) {
		installer.cancel();
	}
}
