/*
 * Holds the popup menu description of one model type: the type itself, its super type, the name of
 * the processor that builds the menu, and its property descriptors in the order they were added.
 */
package icons;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the popup menu entries of a model type: the type, the type it extends (null for
 * none), the processor that builds the menu, and its {@link PropertyDescriptor}s.
 */
public class ElementDescriptor {

	private final String modelType;

	private final String superType;

	private final String processor;

	private final List<PropertyDescriptor> properties = new ArrayList<PropertyDescriptor>();

	public ElementDescriptor(String modelType, String superType, String processor) {
		this.modelType = modelType;
		this.superType = superType;
		this.processor = processor;
	}

	public String getModelType() {
		return modelType;
	}

	public String getSuperType() {
		return superType;
	}

	/** The name of the processor that builds the menu entries. */
	public String getProcessor() {
		return processor;
	}

	public void addProperty(PropertyDescriptor property) {
		properties.add(property);
	}

	/**
	 * Returns a new array each call, so changing it does not change the descriptor.
	 */
	public PropertyDescriptor[] getProperties() {
		return properties.toArray(new PropertyDescriptor[properties.size()]);
	}

	/** The descriptor of the named property, or null. */
	public PropertyDescriptor getProperty(String name) {
		// Searches in order, so the first of several properties with the same name is returned. A
		// null name always returns null.
		for (PropertyDescriptor property : properties) {
			if (name != null && name.equals(property.getName())) {
				return property;
			}
		}
		return null;
	}
}
