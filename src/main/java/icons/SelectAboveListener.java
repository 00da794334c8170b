/*
 * Asks a fresh ElementSelector to selectAbove on the popup's diagram, passing the popup point's y
 * truncated to int.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAboveListener implements ActionListener {

	final DiagramPopupMenu owner;
	
	SelectAboveListener(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	public void actionPerformed(ActionEvent e) {
		
		new ElementSelector().selectAbove(owner.diagram, (int)owner.getPopupPoint().getY());
		
	}

}
