/*
 * Immutable name and value pair that a shape displays.
 */
package icons;

/** A named value a shape shows inside it (see {@link ComponentState#getComponentAttributes()}). */
public class ComponentAttribute {

	private final String name;
	private final Object value;

	public ComponentAttribute(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	/** The value, or null when it has none. */
	public Object getValue() {
		return value;
	}
}
