/*
 * Saves the proxy form of HelpInstallerDialog into a fresh Properties on the installer, then
 * closes the form. The keys are proxy.hostname, proxy.port, proxy.username and proxy.password.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

class ProxySaveListener implements ActionListener {
	final JTextField hostField;
	final JTextField portField;
	final JTextField usernameField;
	final JPasswordField passwordField;
	final BaseFrame proxyDialog;
	final HelpInstallerDialog installer;

	ProxySaveListener(HelpInstallerDialog installer, JTextField hostField, JTextField portField, JTextField usernameField, JPasswordField passwordField, BaseFrame proxyDialog) {
		this.installer = installer;
		this.hostField = hostField;
		this.portField = portField;
		this.usernameField = usernameField;
		this.passwordField = passwordField;
		this.proxyDialog = proxyDialog;
	}

	public void actionPerformed(ActionEvent e) {
		// A new Properties replaces any earlier one, so previous settings are not merged. download
		// later copies these entries into system properties.
		installer.proxyProperties = new Properties();
		installer.proxyProperties.put("proxy.hostname", hostField.getText());
		installer.proxyProperties.put("proxy.port", portField.getText());
		installer.proxyProperties.put("proxy.username", usernameField.getText());
		// getPassword returns a char array, which is converted to a String so it can be stored
		// with the other values.
		installer.proxyProperties.put("proxy.password", new String(passwordField.getPassword()));
		proxyDialog.close();
	}
}
