/*
 * Handles a click on a nickname toggle. It stores the button's action command as the repository
 * nickname, then refreshes the project so the change shows on screen.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NicknameSelectListener implements ActionListener {
  final NicknamePopupCallback owner;

  NicknameSelectListener(NicknamePopupCallback owner) {
    this.owner = owner;
  }

  public void actionPerformed(ActionEvent ae) {
    Project project = owner.model.getProject();
    // The action command is the nickname text, or "Realname" for the original entry.
    project.getRepository().setNickname(ae.getActionCommand());
    project.refresh();
  }
}
