/*
 * Menu action that looks up the element's project and passes it, the root component and the
 * element to MergeSupport.mergeFrom, then refreshes the popup.
 */
package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MergeFromListener implements ActionListener {
	final ElementPopupMenu owner;

	MergeFromListener(ElementPopupMenu owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent ae) {
		ModelRepository modelRepository = owner.metaModelElement.getModelRepository();
		Project project = modelRepository.getProject();
		MergeSupport.mergeFrom(project, owner.getRootComponent(), owner.metaModelElement);
		owner.refresh();
	}
}
