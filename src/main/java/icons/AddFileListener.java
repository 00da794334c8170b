/*
 * Menu action that opens the element's References view through owner.showReferences, passing index
 * 0.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddFileListener implements ActionListener {
	final ElementPopupMenu owner;

	AddFileListener(ElementPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		owner.showReferences(0);
	}
}
