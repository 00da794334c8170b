/*
 * Holds an element id, a property name and a text value, all fixed at construction. apply looks
 * the id up in the context's repository and writes the value as a string property.
 */
package icons;

/**
 * A teamwork change of one plain (text) property of an element: applying it writes the new
 * value into the element of the id.
 */
public class PropertyItemChange {

	private final String elementId;
	private final String propertyName;
	private final String value;

	public PropertyItemChange(String elementId, String propertyName, String value) {
		this.elementId = elementId;
		this.propertyName = propertyName;
		this.value = value;
	}

	public String getElementId() {
		return elementId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getValue() {
		return value;
	}

	/** Writes the value; an element that is not in the repository (or cannot be changed) is skipped. */
	public void apply(ChangeContext ctx) {
		ModelElement2 element = ctx.getRepository().findModel(elementId);
		// A missing or locked element makes apply do nothing and report nothing, so the change is
		// dropped.
		if (element != null && element.canModify()) {
			element.setModelPropertyAsString(propertyName, value);
		}
	}
}
