/*
 * Holds, fixed once made, which element changed, the name of the changed property and its values
 * before and after; SpecTabs.handleChange receives it.
 */
package icons;

/**
 * A change of the specified element made elsewhere while its specification is open.
 */
public class SpecChange {

	private final ModelElement2 element;

	private final String propertyName;

	private final Object oldValue;

	private final Object newValue;

	/**
	 * The arguments are not checked, so either value may be null.
	 */
	public SpecChange(ModelElement2 element, String propertyName, Object oldValue, Object newValue) {
		this.element = element;
		this.propertyName = propertyName;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public ModelElement2 getElement() {
		return element;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}
}
