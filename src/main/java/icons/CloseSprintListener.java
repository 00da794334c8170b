/*
 * Menu action that asks the owning popup listener's sprint panel to complete its current sprint
 * when the item fires.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseSprintListener implements ActionListener {

	final SprintPopupListener owner;
	
	CloseSprintListener(SprintPopupListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		owner.view.completeSprint();
	}
}
