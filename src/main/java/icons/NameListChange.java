/*
 * Base of model changes about one name, holding the name and the ids of the elements that use it.
 */
package icons;

/** A change of a name registered in the project, with the ids of the elements that use it. */
public abstract class NameListChange extends ModelChange {
	private final String name;
	private final String[] elements;

	protected NameListChange(String name, String[] elements) {
		this.name = name;
		// Copied on the way in and out, so neither the caller nor readers can change the stored
		// ids; null becomes an empty array.
		this.elements = elements == null ? new String[0] : elements.clone();
	}

	public String getName() {
		return name;
	}

	public String[] getElements() {
		return elements.clone();
	}

	public String toString() {
		return getClass().getSimpleName() + ": " + name;
	}
}
