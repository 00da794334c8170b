package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Bound to one reference; choosing it passes that reference to ReferenceFactory.attach.
 */
class ReferenceListener implements ActionListener {
	final ModelReference reference;
	final ElementPopupMenu owner;

	ReferenceListener(ElementPopupMenu owner, ModelReference reference) {
		this.owner = owner;
		this.reference = reference;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ReferenceFactory.getInstance().attach(owner.getRootComponent(), reference);
	}
}
