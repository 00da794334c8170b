/*
 * Forwards each press of the Add button to the owning panel, which opens the element picker popup
 * below that button.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener implements ActionListener {
    final IdGeneratorPanel owner;
    
    AddActionListener(IdGeneratorPanel owner1) {
        this.owner = owner1;
    }
    
    public void actionPerformed(ActionEvent actionEvent) {
        owner.showAddMenu();
    }
}
