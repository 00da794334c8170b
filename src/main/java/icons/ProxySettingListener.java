/*
 * Opens the proxy dialog through the owning panel's showProxyDialog when the proxy button is
 * clicked.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProxySettingListener implements ActionListener {
  final HelpSourcePanel owner;

  ProxySettingListener(HelpSourcePanel owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent e) {
    owner.showProxyDialog();
  }
}
