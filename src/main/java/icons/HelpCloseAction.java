/*
 * Close action for the help panel: closes the viewer first, saving its window bounds to user
 * settings when saveBounds is set, then closes the titled panel.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpCloseAction implements ActionListener {
    final boolean saveBounds;
    final TitledPanel dialog;
    final HelpViewer owner;

    HelpCloseAction(HelpViewer owner, boolean saveBounds, TitledPanel dialog) {
        this.owner = owner;
        this.saveBounds = saveBounds;
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        owner.close(saveBounds);
        dialog.close();
    }
}
