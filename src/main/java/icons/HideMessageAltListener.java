package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hides the message pane by deselecting the status bar's message button. */
class HideMessageAltListener implements ActionListener {
    final StatusBarMouseListener owner;

    HideMessageAltListener(StatusBarMouseListener owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.statusBar.messageButton.setSelected(false);
    }
}
