package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Shows the message pane by selecting the status bar's message button. */
class ShowMessageListener implements ActionListener {
    final StatusBarMouseListener owner;

    ShowMessageListener(StatusBarMouseListener owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.statusBar.messageButton.setSelected(true);
    }
}
