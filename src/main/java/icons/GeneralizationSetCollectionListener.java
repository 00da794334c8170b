/*
 * Mirrors changes in a generalization set's collection of generalizations onto its shape. An added
 * member is added to the shape unless the application runs headless. A removed member is removed
 * from the shape only while a current undo manager is busy. Collection resets are ignored.
 */
package icons;

class GeneralizationSetCollectionListener implements ModelElementCollectionListener {

	final GeneralizationSetController presenter;
	
	GeneralizationSetCollectionListener(GeneralizationSetController controller) {
		presenter = controller;
	}
	
	public void collectionReset(CollectionSource source) {
	}

	public void elementAdded(final CollectionSource source, final ModelElement2 reference) {
		if (RuntimeFlags.getHeadless())
			return;

		((GeneralizationSetShape)presenter.getView()).addMember(reference);
	}
	
	public void elementRemoved(final CollectionSource source, final ModelElement2 reference) {
		UndoManager manager = UndoManager.getCurrent();
		if(manager != null && manager.isBusy()) {
			((GeneralizationSetShape)presenter.getView()).removeMember(reference);
		} 
	}
}
