package icons;

/**
 * Tracks the reference collection of a shape's model.
 */
class ReferenceCollectionListener implements MetaModelElementCollectionListener {
	final ShapeModelListener owner;
	ReferenceCollectionListener(ShapeModelListener owner) {
		this.owner = owner;
	}
	/**
	 * Only the first-added and last-removed transitions matter here.
	 */
	public void onCollectionChanged(MetaModelElementCollection aReferenceCollection) {
		// intentionally left blank
	}
	/**
	 * A reference was removed from the collection.
	 */
	public void onLastReferenceRemoved(MetaModelElementCollection aReferenceCollection, ModelElement2 aComparisonPartner) {
		// Clears the flag only when the collection has become empty.
		if (aReferenceCollection.metaModelElementCount()==0) {
			// flag means: The element has no references.
			NamedLeaf shape = owner.getShape();
			shape.setReferenced(false, true);
			owner.notifyViewChanged(shape);
		}
	}
	/**
	 * A reference was added to the collection.
	 */
	public void onFirstReferenceAdded(MetaModelElementCollection aReferenceCollection, ModelElement2 aComparisonPartner) {
		// Sets the flag only when this is the single reference.
		if (aReferenceCollection.metaModelElementCount()==1) {
			NamedLeaf shape = owner.getShape();
			shape.setReferenced(true, true);
			owner.notifyViewChanged(shape);
		}
	}
}//end ReferenceCollectionListener
