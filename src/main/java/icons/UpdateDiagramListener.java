/*
 * Calls the popup diagram's updateDiagram directly, with no lock check and no undo batch.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class UpdateDiagramListener implements ActionListener {

	final DiagramPopupMenu owner;
	
	UpdateDiagramListener(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	public void actionPerformed(ActionEvent e) {
		
		owner.diagram.updateDiagram();
		
	}

}
