/*
 * Menu action that opens the popup's element in its editor through ElementPopupMenu.openElement,
 * using the popup's root component.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OpenElementListener implements ActionListener {
	final ElementPopupMenu owner;

	OpenElementListener(ElementPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ElementPopupMenu.openElement(owner.metaModelElement, owner.getRootComponent());
	}
}
