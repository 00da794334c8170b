/*
 * Asks a fresh ElementSelector to selectRight on the popup's diagram, passing the popup point's x
 * truncated to int.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectRightListener implements ActionListener {

	final DiagramPopupMenu owner;
	
	SelectRightListener(DiagramPopupMenu owner) {
		
		this.owner=owner;
		
	}

	public void actionPerformed(ActionEvent e) {
		
		new ElementSelector().selectRight(owner.diagram, (int)owner.getPopupPoint().getX());
		
	}

}
