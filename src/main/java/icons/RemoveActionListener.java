/*
 * Forwards each press of the Remove button to the panel, which deletes every selected table row.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveActionListener implements ActionListener {
    final IdGeneratorPanel owner;
    
    RemoveActionListener(IdGeneratorPanel owner1) {
        this.owner = owner1;
    }
    
    public void actionPerformed(ActionEvent actionEvent) {
        owner.removeSelectedRows();
    }
}
