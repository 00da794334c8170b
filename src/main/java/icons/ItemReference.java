/*
 * Gives read-only access to a ReferenceElement's kind, path, name and description in the shape
 * reports use.
 */
package icons;

/**
 * A reference of an element as a report lists it: its type (0 file, 1 URL, 2 diagram, 3 folder,
 * 4 shape, 5 model element, 6 other), its address, name and description, and the reference
 * element it was read from.
 */
public class ItemReference {

	private final ReferenceElement reference;

	public ItemReference(ReferenceElement reference) {
		this.reference = reference;
	}

	public ReferenceElement getReference() {
		return reference;
	}

	public int getType() {
		// Each getter reads the wrapped element when called, so later changes to the reference
		// show up.
		return reference.getReferenceKind();
	}

	public String getUrl() {
		return reference.getReferencePath();
	}

	public String getName() {
		return reference.getName();
	}

	public String getDescription() {
		// The description is read as a string through the general property lookup.
		return reference.getModelPropertyAsString("description");
	}
}
