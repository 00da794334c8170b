package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProxyCancelListener implements ActionListener {
	final BaseFrame proxyDialog;
	final HelpInstallerDialog installer;

	ProxyCancelListener(HelpInstallerDialog installer, BaseFrame proxyDialog) {
		this.installer = installer;
		this.proxyDialog = proxyDialog;
	}

	public void actionPerformed(ActionEvent e) {
		proxyDialog.close();
	}
}
