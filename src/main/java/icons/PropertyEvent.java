/*
 * Holds an element and the name of its changed property, both fixed at construction, for listeners
 * to read.
 */
package icons;

/**
 * A change of one property of an element, offered to the editors of a property sheet.
 */
public class PropertyEvent {
	private final ModelElement2 element;
	private final String propertyName;

	public PropertyEvent(ModelElement2 element, String propertyName) {
		this.element = element;
		this.propertyName = propertyName;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public String getPropertyName() {
		return propertyName;
	}
}
