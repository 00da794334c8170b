package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteSprintListener implements ActionListener {

	final SprintPopupListener owner;
	
	DeleteSprintListener(SprintPopupListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		int result = Dialogs.confirm(owner.view, Messages.getInstance().getString("Are you sure you want to delete this sprint?"), 
				Messages.getInstance().getString("Delete Sprint"), 0);
		// The sprint is removed only when the dialog returns 0. Any other result keeps it.
		if (result == 0) {
			owner.view.closeSprint();
		}
	}
}
