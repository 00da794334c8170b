package icons;

/**
 * Tells a reference editor how the references of an element are reached: the element, its
 * references property and collection, the name to show, and how a change to them is labelled in
 * the undo history.
 */
public interface ReferenceDescriptor {
	/** Labels the batch that changes the given property (for the undo history). */
	void describeChange(ChangeBatch batch, Object property);

	/** The property that holds the references. */
	Object getProperty();

	/** The references; with create, the collection is made when there is none. */
	ElementCollection getReferences(boolean create);

	/** The element whose references are edited. */
	Object getOwner();

	/** The name of the element as the editor shows it. */
	String getDisplayName();
}
