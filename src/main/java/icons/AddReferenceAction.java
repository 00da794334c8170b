/*
 * Runs one add-reference operation for a single element. It loads the element's specification and
 * queues the chosen operation against its References panel. It then shows the specification on the
 * References tab inside a change batch. When loading yields null, nothing is queued or shown.
 */
package icons;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Open a dialog box to edit the references for an element.
 */
class AddReferenceAction implements ActionListener {

	private final ModelElement2 element;
	private final ModelRepository model;
	private final Component owner;
	final int actionIndex;
	public AddReferenceAction(ModelElement2 element, ModelRepository model,
			Component ref, int aIndex){
		this.element=element;
		this.model=model;
		this.owner=ref;
		// The index picks the ReferenceOperationTask case: 0 file, 1 URL, 2 diagram, 3 folder, 4
		// shape, 5 model.
		actionIndex=aIndex;

	}
	public void actionPerformed(ActionEvent e) {
			openReferences();
	}
	private void openReferences(){
		//parent is needed to show properties dialog.
		Component parent = SwingUtilities.getRoot(owner);
		ModelLoader loader = ModelLoader.getInstance();
		ModelLoadResult mlr = loader.load(element,null);
		if (mlr!=null){
			SpecTabs st = mlr.getTabs().getTab("References");
			if (st instanceof ReferencesPanel){
				final ReferencesPanel refpanel = (ReferencesPanel)st;
				// Now activate the operation...
				SwingUtilities.invokeLater(new ReferenceOperationTask(this, refpanel));
			}
			ChangeBatch cb = new ChangeBatch();
			cb.setLabel(new ChangeLabel(null,"Edit Property Values",0));
			cb.begin(0);
			mlr.getTabs().select((Object) null);
			loader.showSpecification(mlr,
					parent,
					null,
					"References",null,false);
			cb.end();

		}
	}

}
