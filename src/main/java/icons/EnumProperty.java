/*
 * Stores an enum-valued property on its owner as the constant's name string, and maps back by
 * matching that string against the constants of the default's enum. An unbound instance only
 * describes the property: reads give the default and writes fail until bind makes a copy tied to
 * an owner.
 */
package icons;

/**
 * A property whose value is one of the constants of an enum (e.g. a {@link VisibilityKind}). Made
 * with a name, a kind and a default, it describes a property of a model type; bound to an owner,
 * it reads and writes the owner's value, kept as the constant's name.
 */
public class EnumProperty extends ScalarProperty {

	private final Enum<?> defaultValue;

	public EnumProperty(String name, int kind, Enum<?> defaultValue) {
		this(null, name, kind, defaultValue);
	}

	public EnumProperty(ModelElement2 owner, String name, int kind, Enum<?> defaultValue) {
		super(owner, name, kind);
		this.defaultValue = defaultValue;
	}

	public Enum<?> getDefaultValue() {
		return defaultValue;
	}

	public ScalarProperty bind(ModelElement2 owner) {
		return new EnumProperty(owner, getName(), getKind(), defaultValue);
	}

	public int getPropertyType() {
		// Reported as a string property because the owner keeps the constant's name.
		return TYPE_STRING;
	}

	/** The constant of the owner's value; the default when the owner holds none (or no known one). */
	public Object getValueAsObject() {
		ModelElement2 owner = getModelPropertyOwner();
		String text = owner == null ? null : owner.getModelPropertyAsString(getName());
		return valueOf(text);
	}

	public boolean setValueFromObject(Object value) {
		ModelElement2 owner = getModelPropertyOwner();
		if (owner == null) {
			return false;
		}
		// A value that is not an enum goes through its text, so null or an unknown string stores
		// the default's name; an enum is stored by its name as given.
		Object constant = value instanceof Enum ? value : valueOf(value == null ? null : String.valueOf(value));
		return owner.setModelPropertyAsString(getName(), constant == null ? null : ((Enum<?>) constant).name());
	}

	private Object valueOf(String text) {
		// Without a default the enum type is unknown, so no text can be matched.
		if (defaultValue == null || text == null) {
			return defaultValue;
		}
		for (Object constant : defaultValue.getDeclaringClass().getEnumConstants()) {
			Enum<?> e = (Enum<?>) constant;
			// Matches the name or toString, ignoring case and outer spaces: " Public " would match
			// a constant named PUBLIC.
			if (e.name().equalsIgnoreCase(text.trim()) || e.toString().equalsIgnoreCase(text.trim())) {
				return e;
			}
		}
		return defaultValue;
	}
}
