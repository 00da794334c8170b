/*
 * Reads and writes a named collection on its owner element; the value accessors are overridable,
 * and the composite subclass redirects them while inherited helpers like getValue(boolean),
 * setValue and toCollection keep working. acceptedTypes is only stored and handed out here.
 */
package icons;

import java.util.Iterator;

/**
 * A property holding a collection of referenced model elements.
 */
public class CollectionProperty extends ModelProperty implements ListProperty {

	private final String[] acceptedTypes;

	public CollectionProperty(ModelElement2 owner, String name, String readableName, boolean modifiable, String[] acceptedTypes) {
		super(owner, name, readableName, modifiable);
		this.acceptedTypes = acceptedTypes;
	}

	public String[] getAcceptedTypes() {
		return acceptedTypes;
	}

	public int getPropertyType() {
		return TYPE_COLLECTION;
	}

	/** Returns the collection, creating an empty one when the owner has none yet. */
	public ElementCollection getValue() {
		return getModelPropertyOwner().getModelPropertyAsMetaModelElementCollection(getName(), true);
	}

	/** The collection; with create, an empty one is made when the owner has none. */
	public ModelElementCollection getValue(boolean create) {
		// Calls the overridable accessors, so a subclass's getValue and getValueAsObject decide
		// which owner collection is read.
		Object value = create ? getValue() : getValueAsObject();
		// Null falls through here: without create and with no collection the result is null.
		if (value == null || value instanceof ModelElementCollection) {
			return (ModelElementCollection) value;
		}
		// Any other ElementCollection is wrapped, not copied into a new list.
		return new ModelElementCollection((ElementCollection) value);
	}

	public boolean setValue(ElementCollection value) {
		return setValueFromObject(value);
	}

	public Object getValueAsObject() {
		return getModelPropertyOwner().getModelPropertyAsMetaModelElementCollection(getName(), false);
	}

	/** Takes a collection, or an array of elements. */
	public boolean setValueFromObject(Object value) {
		return getModelPropertyOwner().setModelPropertyAsMetaModelElementCollection(getName(), toCollection(value));
	}

	static ElementCollection toCollection(Object value) {
		// Null and existing collections pass through unchanged.
		if (value instanceof ElementCollection || value == null) {
			return (ElementCollection) value;
		}
		ModelElementCollection collection = new ModelElementCollection();
		// Array entries that aren't model elements are skipped; for example {elementA, "x",
		// elementB} gives a collection of two.
		if (value instanceof Object[]) {
			for (Object element : (Object[]) value) {
				if (element instanceof ModelElement2) {
					collection.addMetaModelElement((ModelElement2) element);
				}
			}
		} else if (value instanceof ModelElement2) {
			collection.addMetaModelElement((ModelElement2) value);
		}
		// Any other value, such as a string, yields an empty collection rather than failing.
		return collection;
	}

	/** The nicknames of the elements, separated by commas. */
	public String getValueAsString() {
		Object value = getValueAsObject();
		// Null when the owner holds no collection.
		if (!(value instanceof ElementCollection)) {
			return null;
		}
		StringBuilder text = new StringBuilder();
		for (Iterator it = ((ElementCollection) value).metaModelElementIterator(); it.hasNext();) {
			// The separator goes before every item but the first: nicknames A and B give "A, B",
			// an empty collection "".
			if (text.length() > 0) {
				text.append(", ");
			}
			text.append(((ModelElement2) it.next()).getNickname());
		}
		return text.toString();
	}
}
