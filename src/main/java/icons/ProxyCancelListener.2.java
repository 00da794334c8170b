package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProxyCancelListener implements ActionListener {
  final BaseDialog dialog;
  final HelpSourcePanel owner;

  ProxyCancelListener(HelpSourcePanel owner, BaseDialog dialog) {
    this.owner = owner;
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    dialog.close();
  }
}
