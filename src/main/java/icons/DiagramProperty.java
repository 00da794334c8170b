/*
 * Binds a diagram and a property name to one of three value types. Reads and writes go to the
 * owner's typed accessor, chosen by the type character.
 */
package icons;

/**
 * A property that a diagram offers by name, with its type: 'a' boolean, 'e' int, 'k' string.
 * Its value is read and written through the diagram's typed property accessors.
 */
public class DiagramProperty {
	public static final char TYPE_BOOLEAN = 'a';
	public static final char TYPE_INT = 'e';
	public static final char TYPE_STRING = 'k';

	private final DiagramElement3 owner;
	private final String name;
	private final char type;

	public DiagramProperty(DiagramElement3 owner, String name, char type) {
		this.owner = owner;
		this.name = name;
		this.type = type;
	}

	public DiagramElement3 getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public char getType() {
		return type;
	}

	/** The current value: a Boolean, an Integer or a String as the type says. */
	public Object getValue() {
		// Any type character other than 'a' or 'e' falls to the string accessor, so an unknown
		// type reads and writes as a string.
		switch (type) {
			case TYPE_BOOLEAN:
				return owner.getBooleanProperty(name);
			case TYPE_INT:
				return owner.getIntProperty(name);
			default:
				return owner.getStringProperty(name);
		}
	}

	/** Sets the value; a value of another type is converted as a saved value would be. */
	public void setValue(Object value) {
		// The value is wrapped once, and each branch asks the wrapper for the form its setter
		// takes, so the caller need not match the property's type.
		StateValue v = new StateValue(value);
		switch (type) {
			case TYPE_BOOLEAN:
				owner.setBooleanProperty(name, v.getBoolean());
				break;
			case TYPE_INT:
				owner.setIntProperty(name, v.getInt());
				break;
			default:
				owner.setStringProperty(name, v.getString());
		}
	}
}
