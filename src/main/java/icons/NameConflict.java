/*
 * Holds the id, model type and name of the element that already uses a name; the values are fixed
 * at construction and only read back.
 */
package icons;

/** An element that already has a name looked up in a {@link ElementNameIndex}. */
public class NameConflict {

	private final String elementId;
	private final String modelType;
	private final String name;

	public NameConflict(String elementId, String modelType, String name) {
		this.elementId = elementId;
		this.modelType = modelType;
		this.name = name;
	}

	public String getElementId() {
		return elementId;
	}

	public String getModelType() {
		return modelType;
	}

	public String getName() {
		return name;
	}
}
