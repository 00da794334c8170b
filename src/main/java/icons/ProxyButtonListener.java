/*
 * Forwards clicks on the installer's Proxy Setting button to showProxyDialog, which opens the
 * modal proxy form.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProxyButtonListener implements ActionListener {
	final HelpInstallerDialog installer;

	ProxyButtonListener(HelpInstallerDialog installer) {
		this.installer = installer;
	}

	public void actionPerformed(ActionEvent e) {
		installer.showProxyDialog();
	}
}
