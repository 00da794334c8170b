/*
 * Describes one property of a model element: its key, display name, whether it may be edited, and
 * a type code. Subclasses supply the type code and do the actual read and write against the owner.
 * Every text form here is derived from getValueAsObject, so a subclass that implements only the
 * three abstract methods already gets toString and both string getters.
 */
package icons;

/**
 * A named property of a model element. It reads and writes its value through the typed property
 * accessors of its owner, so the owner stays the one place that holds the value.
 */
public abstract class ModelProperty {

	/**
	 * These are the codes getPropertyType returns; each subclass returns the one that matches how
	 * its value is stored in the owner.
	 */
	public static final int TYPE_STRING = 0;
	public static final int TYPE_INT = 1;
	public static final int TYPE_COLLECTION = 2;
	public static final int TYPE_COMPOSITE_COLLECTION = 3;
	public static final int TYPE_ELEMENT = 4;
	public static final int TYPE_COMPOSITE_ELEMENT = 5;
	public static final int TYPE_STRING_ARRAY = 6;
	public static final int TYPE_TEXT = 7;
	public static final int TYPE_BOOLEAN = 8;

	/**
	 * Fixed at construction; every read and write of the value goes through this owner.
	 */
	private final ModelElement2 owner;

	private final String name;

	private final String readableName;

	/**
	 * Only reported by isModifiable; nothing in this abstract class enforces it.
	 */
	private final boolean modifiable;

	protected ModelProperty(ModelElement2 owner, String name, String readableName, boolean modifiable) {
		this.owner = owner;
		this.name = name;
		this.readableName = readableName;
		this.modifiable = modifiable;
	}

	/** One of the TYPE_ constants. */
	public abstract int getPropertyType();

	/** Returns the current value of the property of the owner. */
	public abstract Object getValueAsObject();

	/** Writes the value into the owner; returns whether the owner took it. */
	public abstract boolean setValueFromObject(Object value);

	public ModelElement2 getModelPropertyOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the same value as getName and getKey.
	 */
	public String getPropertyName() {
		return name;
	}

	/** The key the property is kept under in its owner (its name). */
	public String getKey() {
		return name;
	}

	public String getReadableName() {
		// Falls back to the key name when no readable name was given.
		return readableName != null ? readableName : name;
	}

	public boolean isModifiable() {
		return modifiable;
	}

	public String getValueAsString() {
		Object value = getValueAsObject();
		// A null value stays null instead of becoming the text "null".
		return value == null ? null : String.valueOf(value);
	}

	/** Returns the value as text; with nickname true, elements are shown by their nicknames. */
	public String getValueAsString(boolean nickname) {
		Object value = getValueAsObject();
		// Only element values are affected by nickname; any other value, or nickname false, gives
		// the same result as getValueAsString().
		if (nickname && value instanceof ModelElement2) {
			return ((ModelElement2) value).getNickname();
		}
		return value == null ? null : String.valueOf(value);
	}

	public String toString() {
		// Example: the readable name "Name" with the value "Order" gives "Name=Order"; a null
		// value gives "Name=null".
		return getReadableName() + "=" + getValueAsString();
	}
}
