package icons;

import javax.swing.JOptionPane;

class ShowConfirmationsRunnable implements Runnable {

  ShowConfirmationsRunnable(StatusChangeListener listener) {
    owner = listener;
  }

  public void run() {
    // Shows the confirmations tab before the warning, so the items to confirm are visible.
    owner.owner.tabbedPane.setSelectedComponent(owner.owner.confirmationsTab);
    Dialogs.showMessage(
      owner.owner.statusComboBox,
      Messages.getInstance().format("Please confirm all the confirmation items first."),
      Messages.getInstance().format("Confirmations"),
      JOptionPane.WARNING_MESSAGE);
    // Puts the combo box back to the story's status, because the refused choice was never applied.
    UserStoryPanel.selectStatus(
      owner.owner.statusComboBox,
      owner.owner.userStory.getStatus());
  }

  final StatusChangeListener owner;
}
