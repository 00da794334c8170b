/*
 * Menu action that asks the user to confirm deleting the current sprint and has the panel close it
 * only on a Yes answer.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class DeleteSprintListener implements ActionListener {

	final SprintPopupListener owner;
	
	DeleteSprintListener(SprintPopupListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		int result = Dialogs.confirm(owner.view, Messages.getInstance().getString("Are you sure you want to delete this sprint?"), 
				Messages.getInstance().getString("Delete Sprint"), JOptionPane.YES_NO_OPTION);
		// No, or dismissing the dialog, leaves the sprint untouched.
		if (result == JOptionPane.YES_OPTION) {
			owner.view.closeSprint();
		}
	}
}
