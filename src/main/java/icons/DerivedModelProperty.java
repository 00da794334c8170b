/*
 * Read-only model property that holds no value of its own: each read looks up the owner's property
 * named by sourceProperty and returns that property's value when it is a model element. Writes are
 * refused, and getPropertyType reports the extra kind TYPE_DERIVED.
 */
package icons;

/**
 * A read-only property whose value is derived from another property of its owner: the model
 * element that the source property holds (e.g. the classifier of an instance, through its type).
 */
public class DerivedModelProperty extends ModelProperty {
	/** The kind of this property: derived, outside the kinds of {@link ModelProperty}. */
	public static final int TYPE_DERIVED = 11;

	private final String sourceProperty;

	public DerivedModelProperty(ModelElement2 owner, String name, String readableName, String sourceProperty) {
		super(owner, name, readableName, false);
		this.sourceProperty = sourceProperty;
	}

	public int getPropertyType() {
		return TYPE_DERIVED;
	}

	public Object getValueAsObject() {
		// The value is worked out again on each call, never cached.
		return getResolvedValue();
	}

	/** A derived value cannot be set: always false. */
	public boolean setValueFromObject(Object value) {
		return false;
	}

	/** The element the source property of the owner holds; null when it holds none. */
	public ModelElement2 getResolvedValue() {
		ModelElement2 owner = getModelPropertyOwner();
		// Any missing link, whether no owner, no source property or a value that is not an
		// element, ends in null; e.g. a source holding a String gives null.
		ModelProperty source = owner == null ? null : owner.getModelPropertyByName(sourceProperty);
		Object value = source == null ? null : source.getValueAsObject();
		return value instanceof ModelElement2 ? (ModelElement2) value : null;
	}
}
