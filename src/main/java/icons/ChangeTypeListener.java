/*
 * Menu action that passes the popup's element and root component to the application controller's
 * changeType, then calls refresh on the popup.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChangeTypeListener implements ActionListener {
	final ElementPopupMenu owner;

	ChangeTypeListener(ElementPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ApplicationModel appModel = ApplicationModel.getInstance();
		UserModel userModel = appModel.getController();
		userModel.changeType(owner.metaModelElement, owner.getRootComponent());
		owner.refresh();
	}
}
