/*
 * Asks a fresh ElementSelector to selectBelow on the popup's diagram, passing the popup point's y
 * truncated to int.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectBelowListener implements ActionListener {

	final DiagramPopupMenu owner;
	
	SelectBelowListener(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	public void actionPerformed(ActionEvent e) {
		
		new ElementSelector().selectBelow(owner.diagram, (int)owner.getPopupPoint().getY());
		
	}

}
