package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to one reference; choosing it passes that reference to ElementReferenceFactory.attach.
 */
class ReferenceListener implements ActionListener {
	final ModelElement2 reference;
	final ElementPopupMenu owner;

	ReferenceListener(ElementPopupMenu owner, ModelElement2 reference) {
		this.owner = owner;
		this.reference = reference;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ElementReferenceFactory.getInstance().attach(owner.getRootComponent(), reference);
	}
}
