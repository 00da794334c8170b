/*
 * Finds an attribute's kind by making one throwaway model element of the type in a private
 * repository, caching it by type name and asking it for the property of that name. The three
 * package methods differ only in how they describe the type and share this one path.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * Tells the kind of an attribute (one of the ModelProperty TYPE_ constants, such as
 * TextModelProperty.TYPE_TEXT_OR_ELEMENT) by the type of the thing that holds it, as the model
 * defines it: the property of that name of a model element of the type. -1 when the type has no
 * such property.
 */
class TypeLookup {

	/** Holds the elements asked (one per type, never added to a project). */
	private final ModelRepository prototypes = new ModelRepository();

	private final Map<String, ModelElement> elements = new HashMap<String, ModelElement>();

	/** The kind of the attribute of model elements of the type. */
	int getElementAttributeKind(String elementType, String attribute) {
		return kindOf(elementType, attribute);
	}

	/**
	 * The kind of the attribute of items of the type (the rows of a component, such as the
	 * attributes of a class): items are model elements of their own type.
	 */
	int getItemAttributeKind(String itemType, String attribute) {
		return kindOf(itemType, attribute);
	}

	/**
	 * The kind of the attribute of shapes of the type: a shape keeps the values of the model type
	 * it shows under the same names, so it is looked up as that type.
	 */
	int getShapeAttributeKind(String shapeType, String attribute) {
		return kindOf(shapeType, attribute);
	}

	/**
	 * Synchronized because the cache map and the repository are shared by every caller.
	 */
	private synchronized int kindOf(String type, String attribute) {
		if (type == null || attribute == null) {
			return -1;
		}
		ModelElement element = elements.get(type);
		if (element == null) {
			// Made once per type name and kept for the life of the lookup, so later questions
			// about the same type cost one map lookup.
			element = prototypes.createElement(type, false);
			elements.put(type, element);
		}
		ModelProperty property = element.getModelPropertyByName(attribute);
		return property == null ? -1 : property.getPropertyType();
	}
}
