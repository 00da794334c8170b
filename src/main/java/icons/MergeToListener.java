/*
 * Menu action that passes the element's project, the root component and a one-element array
 * holding the element to MergeSupport.mergeTo, then refreshes the popup.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MergeToListener implements ActionListener {
	final ElementPopupMenu owner;

	MergeToListener(ElementPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ModelRepository modelRepository = owner.metaModelElement.getModelRepository();
		Project project = modelRepository.getProject();
		MergeSupport.mergeTo(project, owner.getRootComponent(), new ModelElement2[] { owner.metaModelElement });
		owner.refresh();
	}
}
