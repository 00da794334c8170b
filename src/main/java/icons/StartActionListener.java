/*
 * Forwards every action event it receives to the owning controller's startEditing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartActionListener implements ActionListener {
	final TableEditorController owner;

	StartActionListener(TableEditorController controller) {
		owner = controller;
	}
	
    public void actionPerformed(ActionEvent ae) {
    	owner.startEditing();
    }
}
