/*
 * Builds a form from the current settings and shows it in a confirm dialog. Only when the user
 * presses OK does it write every field back into the same ProxySettings object. Cancelling or
 * closing the dialog leaves the settings untouched and returns false.
 */
package icons;

import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/** Asks the user for the proxy the licence server is reached through. */
public class ProxyDialog {

	private ProxyDialog() {
	}

	/** Shows the settings for editing; on OK they are stored in settings and true is returned. */
	public static boolean show(Component parent, ProxySettings settings) {
		JCheckBox useProxy = new JCheckBox(Messages.getInstance().get("Use proxy server"), settings.isUseProxy());
		JTextField host = new JTextField(settings.getProxyHost() == null ? "" : settings.getProxyHost(), 20);
		// A port of zero or less shows an empty field instead of a number.
		JTextField port = new JTextField(settings.getProxyPort() > 0 ? String.valueOf(settings.getProxyPort()) : "", 6);
		JCheckBox needLogin = new JCheckBox(Messages.getInstance().get("Proxy server requires login"), settings.isNeedLogin());
		JTextField user = new JTextField(settings.getProxyUsername() == null ? "" : settings.getProxyUsername(), 20);
		JPasswordField password = new JPasswordField(settings.getProxyPassword() == null ? "" : settings.getProxyPassword(), 20);

		JPanel panel = new JPanel(new GridBagLayout());
		GridBagBuilder constraints = GridBagBuilder.create();
		// Each checkbox spans both columns. Every label sits in the first column, and its field
		// fills the rest of the row, taking all extra width.
		constraints.insets(2, 2, 2, 2);
		panel.add(useProxy, constraints.gridWidth(2));
		panel.add(new JLabel(Messages.getInstance().get("Host:")), constraints.nextRow());
		panel.add(host, constraints.nextColumn().fillHorizontal().weightX(1d).rowEnd());
		panel.add(new JLabel(Messages.getInstance().get("Port:")), constraints.nextRow());
		panel.add(port, constraints.nextColumn().fillHorizontal().weightX(1d).rowEnd());
		panel.add(needLogin, constraints.nextRow().gridWidth(2));
		panel.add(new JLabel(Messages.getInstance().get("User name:")), constraints.nextRow());
		panel.add(user, constraints.nextColumn().fillHorizontal().weightX(1d).rowEnd());
		panel.add(new JLabel(Messages.getInstance().get("Password:")), constraints.nextRow());
		panel.add(password, constraints.nextColumn().fillHorizontal().weightX(1d).rowEnd());

		if (Dialogs.showConfirmDialog(parent, panel, Messages.getInstance().get("Proxy Settings"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) != JOptionPane.OK_OPTION) {
			return false;
		}
		int portNumber;
		try {
			// Text that is not a whole number, including an empty field, stores port 0, which the
			// form shows as empty next time.
			portNumber = Integer.parseInt(port.getText().trim());
		}
		catch (NumberFormatException e) {
			portNumber = 0;
		}
		// Both checkboxes are stored as they are, even when the fields they govern are blank.
		settings.setUseProxy(useProxy.isSelected());
		// Host and user name are trimmed; the password is kept exactly as typed.
		settings.setProxyHost(host.getText().trim());
		settings.setProxyPort(portNumber);
		settings.setNeedLogin(needLogin.isSelected());
		settings.setProxyUsername(user.getText().trim());
		settings.setProxyPassword(new String(password.getPassword()));
		return true;
	}
}
