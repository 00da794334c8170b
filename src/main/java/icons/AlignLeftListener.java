/*
 * Asks a fresh ElementSelector to selectLeft on the popup's diagram, passing the popup point's x
 * truncated to int, for example 120.7 becomes 120.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlignLeftListener
implements ActionListener {

	final DiagramPopupMenu owner;
	
	AlignLeftListener(DiagramPopupMenu owner) {
		this.owner=owner;
	}

	public void actionPerformed(ActionEvent e) {
		new ElementSelector().selectLeft(owner.diagram, (int)owner.getPopupPoint().getX());
	}

}
