/*
 * Deferred task that switches to the confirmations tab and warns that every confirmation item must
 * be confirmed first. It then sets the status box back to the story's current status, dropping the
 * rejected choice.
 */
package icons;

import javax.swing.JOptionPane;
import v.StoryDetailsPanel;

class ShowConfirmationsRunnable implements Runnable {

  ShowConfirmationsRunnable(StatusChangeListener listener) {
    owner = listener;
  }

  public void run() {
    owner.owner.tabs.setSelectedComponent(owner.owner.confirmationPanel);
    Dialogs.showMessage(
      owner.owner.statusBox,
      Messages.getInstance().format("Please confirm all the confirmation items first."),
      Messages.getInstance().format("Confirmations"),
      JOptionPane.WARNING_MESSAGE);
    StoryDetailsPanel.selectStatus(
      owner.owner.statusBox,
      owner.owner.getElement().getStatus());
  }

  final StatusChangeListener owner;
}
