/*
 * Forwards every action event it receives to the owning controller's stopEditing.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StopActionListener implements ActionListener {
	final TableEditorController owner;

	StopActionListener(TableEditorController controller) {
		owner = controller;
	}

    public void actionPerformed(ActionEvent ae) {
    	owner.stopEditing();
    }
}
