/*
 * Action that starts creating a sprint in the panel, passing a creator seeded with the panel's
 * current sprint.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CreateSprintListener implements ActionListener {

	final SprintPanel view;
	
	CreateSprintListener(SprintPanel view) {
		this.view = view;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		SprintCreator sc = new SprintCreator(view.currentSprint);
		view.createSprint(sc);
	}
}
