/*
 * Fills a table attribute from a model element. read gets the text through readValue and stores it
 * as both the value and the original value, so a freshly read attribute starts unchanged.
 * readValue finds the property through getPropertyName, which strips the prefix first and then
 * applies the subclass map.
 */
package icons;

import java.util.Collections;
import java.util.Map;

/**
 * Reads the value that a table shows in an attribute column for a model element. By default the
 * column names the model property (possibly through {@link #getPropertyMap}) and the value is
 * the property's text; subclasses show some properties differently.
 */
public abstract class AbstractReadHandler {

	/** Column name to property name; by default columns are named after their properties. */
	protected Map getPropertyMap() {
		return Collections.EMPTY_MAP;
	}

	/** The property a column shows, with the name prefix (for nested columns) removed. */
	protected String getPropertyName(NodeAttribute attribute, String namePrefix) {
		String name = attribute.getName();
		// Example: with prefix "step." the column "step.name" reads the property "name"; a name
		// without the prefix is used whole.
		if (namePrefix != null && name.startsWith(namePrefix)) {
			name = name.substring(namePrefix.length());
		}
		Object mapped = getPropertyMap().get(name);
		return mapped != null ? (String) mapped : name;
	}

	/** The text of the element's property for the column, or null when it has no such property. */
	protected String readValue(NodeAttribute attribute, ModelElement2 modelElement, String namePrefix, ModelRepository rep) {
		ModelProperty property = modelElement.getModelPropertyByName(getPropertyName(attribute, namePrefix));
		// A missing property gives null, which read then stores as both values.
		return property == null ? null : property.getValueAsString();
	}

	/** Reads the value into the attribute, as its value and original value. */
	public void read(NodeAttribute attribute, ModelElement2 modelElement, String namePrefix, ModelRepository rep) {
		String value = readValue(attribute, modelElement, namePrefix, rep);
		attribute.setValue(value);
		attribute.setOriginalValue(value);
	}
}
