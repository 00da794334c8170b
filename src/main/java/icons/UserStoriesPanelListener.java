/*
 * Action that makes the user stories panel show whichever sprint is current when it fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UserStoriesPanelListener implements ActionListener {

	final SprintPanel view;
	
	UserStoriesPanelListener(SprintPanel view) {
		this.view = view;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
		view.userStoriesPanel.showSprint(view.currentSprint);
	}
}
