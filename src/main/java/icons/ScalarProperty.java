/*
 * Describes or accesses one plain-valued property identified by name and a kind code. Without an
 * owner it only describes the property, and bind gives a copy tied to an element. With an owner,
 * getValueAsObject and setValueFromObject convert between plain Java objects and the owner's typed
 * property accessors, picking the accessor by kind.
 */
package icons;

/**
 * A property with a plain value (text, number, flag, ...). Made with a name and a kind, it
 * describes a property of a model type (see {@link ClassDescriptor}); made with an owner, it
 * reads and writes that element's value.
 */
public class ScalarProperty extends ModelProperty {

	public static final int KIND_BOOLEAN = 1;
	public static final int KIND_INT = 5;
	public static final int KIND_STRING = 14;
	public static final int KIND_HTML_STRING = 16;
	public static final int KIND_TYPE_MODIFIER = 18;
	public static final int KIND_MULTIPLICITY = 19;
	public static final int KIND_TEXT_ELEMENT = 20;
	public static final int KIND_STRING_ARRAY = 22;

	/**
	 * Set once at construction; getPropertyType, getValueAsObject and setValueFromObject all
	 * branch on it.
	 */
	private final int kind;

	public ScalarProperty(String name, int kind) {
		// A describing property has a null owner, so its value methods return null or false.
		this(null, name, kind);
	}

	public ScalarProperty(ModelElement2 owner, String name, int kind) {
		super(owner, name, null, true);
		this.kind = kind;
	}

	public int getKind() {
		return kind;
	}

	/** The same property of the given element. */
	public ScalarProperty bind(ModelElement2 owner) {
		// Returns a new property; this describing instance stays ownerless and can be bound again
		// to other elements.
		return new ScalarProperty(owner, getName(), kind);
	}

	public int getPropertyType() {
		// KIND_MULTIPLICITY maps to TYPE_TEXT, while KIND_HTML_STRING and any unlisted kind fall
		// to TYPE_STRING.
		switch (kind) {
		case KIND_BOOLEAN:
			return TYPE_BOOLEAN;
		case KIND_INT:
			return TYPE_INT;
		case KIND_STRING_ARRAY:
			return TYPE_STRING_ARRAY;
		case KIND_TYPE_MODIFIER:
		case KIND_MULTIPLICITY:
		case KIND_TEXT_ELEMENT:
			return TYPE_TEXT;
		default:
			return TYPE_STRING;
		}
	}

	/** The owner's value in the form of the kind; a describing property (no owner) has none. */
	public Object getValueAsObject() {
		ModelElement2 owner = getModelPropertyOwner();
		// A describing property has no value to read.
		if (owner == null) {
			return null;
		}
		switch (kind) {
		case KIND_BOOLEAN:
			// Primitive results are boxed so every kind fits the Object return type.
			return Boolean.valueOf(owner.getModelPropertyAsBoolean(getName()));
		case KIND_INT:
			return Integer.valueOf(owner.getModelPropertyAsInt(getName()));
		case KIND_STRING_ARRAY:
			return owner.getModelPropertyAsStringArray(getName());
		case KIND_HTML_STRING:
			return owner.getModelPropertyAsHTMLString(getName(), false);
		default:
			return owner.getModelPropertyAsString(getName());
		}
	}

	public boolean setValueFromObject(Object value) {
		ModelElement2 owner = getModelPropertyOwner();
		// Without an owner there is nothing to write, so the call reports false.
		if (owner == null) {
			return false;
		}
		switch (kind) {
		case KIND_BOOLEAN:
			// A non-Boolean value is parsed from its string form: "TRUE" gives true, while "yes"
			// or null ("null") give false.
			return owner.setModelPropertyAsBoolean(getName(), value instanceof Boolean ? ((Boolean) value).booleanValue()
					: Boolean.parseBoolean(String.valueOf(value)));
		case KIND_INT:
			// A Number is truncated, not rounded: 3.9 is stored as 3.
			if (value instanceof Number) {
				return owner.setModelPropertyAsInt(getName(), ((Number) value).intValue());
			}
			try {
				// Text is trimmed first, so " 42 " stores 42; "4.2", "" or null raise
				// NumberFormatException and the call returns false without writing.
				return owner.setModelPropertyAsInt(getName(), Integer.parseInt(String.valueOf(value).trim()));
			} catch (NumberFormatException e) {
				return false;
			}
		case KIND_STRING_ARRAY:
			// Null passes the cast; any value that is not a String[] throws ClassCastException.
			return owner.setModelPropertyAsStringArray(getName(), (String[]) value);
		case KIND_HTML_STRING:
			// Null stays null instead of becoming the text "null", as in the branches below.
			return owner.setModelPropertyAsHTMLString(getName(), value == null ? null : String.valueOf(value));
		case KIND_TYPE_MODIFIER:
		case KIND_MULTIPLICITY:
		case KIND_TEXT_ELEMENT:
			return owner.setModelPropertyAsTextMetaModelElement(getName(), value == null ? null : String.valueOf(value));
		default:
			return owner.setModelPropertyAsString(getName(), value == null ? null : String.valueOf(value));
		}
	}
}
