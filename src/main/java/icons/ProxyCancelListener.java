/*
 * Closes a proxy settings window without saving anything. The constructor used decides whether it
 * closes the installer's BaseFrame or the panel's BaseDialog.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Closes the proxy settings dialog of the help installer or of the help source panel. */
class ProxyCancelListener implements ActionListener {
	final BaseFrame proxyDialog;
	final HelpInstallerDialog installer;
	final BaseDialog dialog;
	final HelpSourcePanel owner;

	ProxyCancelListener(HelpInstallerDialog installer, BaseFrame proxyDialog) {
		this.installer = installer;
		this.proxyDialog = proxyDialog;
		this.owner = null;
		this.dialog = null;
	}

	ProxyCancelListener(HelpSourcePanel owner, BaseDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
		this.installer = null;
		this.proxyDialog = null;
	}

	public void actionPerformed(ActionEvent e) {
		// Each constructor sets exactly one of proxyDialog and dialog, so the branch taken always
		// has a window to close.
		if (proxyDialog != null) {
			proxyDialog.close();
		}
		else {
			dialog.close();
		}
	}
}
