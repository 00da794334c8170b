/*
 * Applies the proxy dialog's entries. On OK it copies the host, port, user and password from the
 * dialog fields into the panel's proxy fields, then closes the dialog. The values take effect only
 * on the next download and are not written back to the application config.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPasswordField;
import javax.swing.JTextField;

class ProxyOkListener implements ActionListener {
  final JTextField hostField;
  final JTextField portField;
  final JTextField userField;
  final JPasswordField passwordField;
  final BaseDialog dialog;
  final HelpSourcePanel owner;

  ProxyOkListener(HelpSourcePanel owner, JTextField hostField,
      JTextField portField, JTextField userField,
      JPasswordField paswordField, BaseDialog dialog) {
    this.owner = owner;
    this.hostField = hostField;
    this.portField = portField;
    this.userField = userField;
    this.passwordField = paswordField;
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    owner.proxyHost = hostField.getText();
    owner.proxyPort = portField.getText();
    owner.proxyUser = userField.getText();
    owner.proxyPassword = passwordField.getPassword();
    dialog.close();
  }
}
