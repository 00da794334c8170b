/*
 * Popup-menu action that starts creating a new sprint in the owner's panel, passing a creator
 * seeded with the current sprint.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewSprintMenuListener implements ActionListener {

	final SprintPopupListener owner;
	
	NewSprintMenuListener(SprintPopupListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		SprintCreator sc = new SprintCreator(owner.view.currentSprint);
		owner.view.createSprint(sc);
	}
}
