package icons;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Adds the named stereotype when the property lacks it and removes it otherwise, all inside one
 * change batch.
 */
class StereotypeToggleAction implements ActionListener {

	private final ActionHandler property;
	private final String stereotypeName;
	private final ModelRepository model;
	private final SpecView owner;
	public StereotypeToggleAction(ActionHandler mp, String name, ModelRepository rep, SpecView owner){
		property=mp;
		stereotypeName=name;
		model=rep;
		this.owner=owner;
	}

	public void actionPerformed(final ActionEvent e) {
		// Stop if the change is not allowed.
		DiagramElement3 diagram = this
		.owner
		.getElement()
		.getDiagram();
		ModelPropertyOwner mpo = property.getModelPropertyOwner();
		ModelElement2 mpe = mpo.getOwnerAsMetaModelElement();
		// The check runs before the batch opens, so a refused change leaves no batch and no undo
		// record.
		if (!Disposer
				.check(diagram, mpe)
				.isAllowed()) return;

		// end() sits in finally so the batch closes even if recording, add or remove throws.
		ChangeBatch cb = new ChangeBatch();
		cb.begin(0);
		try {
			UndoRecorder ur = UndoRecorder.getInstance();
			// Ignore the recorder when it is inactive or suspended.
			if (ur != null && (!ur.isActive() || ur.isSuspended())){
				ur = null;
			}
			// Record the property before changing it.
			if (ur != null) {
				ur.record(property);
			}
			if (property.contains(stereotypeName)){
				// Removal needs canRemoveStereotype and, for "enumeration" on an AttributeKey
				// owner, the user's confirmation. Either refusal keeps the stereotype, although
				// the undo record was already taken.
				boolean aresult = UseCase.canRemoveStereotype(property,(stereotypeName));
				// Remove the property.
				// But first, if the stereotype is enumeration, then
				// check for the deletion of enumeration literals from the owning attribute key.
				if ("enumeration".equals(stereotypeName)){
					ModelPropertyOwner mpown = property.getModelPropertyOwner();
					if (mpown != null){
						ModelElement2 owner2 = mpown.getOwnerAsMetaModelElement();
						if (owner2 instanceof AttributeKey){
							if (!EnumerationCheck.confirmRemoval(owner2, stereotypeName,SwingUtilities.getRoot(this.owner)))
							{
								aresult=false;
							}
						}
					}
				}
				if (aresult)
					property.remove(stereotypeName);
			}
			// Add the stereotype.
			else {
				property.add(stereotypeName,model);
			}
		} finally {
			cb.end();
		}
	}

}
