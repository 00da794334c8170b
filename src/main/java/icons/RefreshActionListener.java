package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Any action event reloads the owner; nothing in the event is read.
 */
class RefreshActionListener implements ActionListener {
    final ElementSelectionPanel owner;

    RefreshActionListener(ElementSelectionPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent event) {
        owner.reload();
    }
}
