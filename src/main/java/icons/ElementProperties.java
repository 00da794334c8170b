/*
 * Ties one model element to a property store built for this object; adding, looking up, listing
 * and clearing properties all go through that store, and isEmpty is true when it has no entries.
 */
package icons;

public class ElementProperties {
	private final ModelElement2 modelElement;

	private final PropertyStore properties;

	public ElementProperties(final ModelElement2 modelElement) {
		this.modelElement = modelElement;
		// The store is given this instance when it is created.
		properties = new PropertyStore(this);
	}

	public ModelElement2 getModelElement() {
		return modelElement;
	}

	public void addProperty(final PropertyEntry entry) {
		properties.add(entry);
	}

	public PropertyEntry getProperty(String name) {
		return properties.get(name);
	}

	public PropertyEntry[] getProperties() {
		return properties.getAll();
	}

	public boolean isEmpty() {
		return !properties.hasEntries();
	}

	public void clearProperties() {
		properties.clear();
	}
}
