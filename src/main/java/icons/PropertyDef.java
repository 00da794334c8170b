/*
 * Immutable description of one property of a figure: its owner, the key it is saved under, and a
 * one-letter kind taken from the constants below.
 */
package icons;

/**
 * A property a figure describes about itself (see its describeProperties): the figure, the key
 * it is saved and set under, and its kind: 'a' a flag, 'e' a choice (an int code), 'i' bounds,
 * 'k' a text, 'x' a structured value (named values saved as a JSON value).
 */
public class PropertyDef {

	/**
	 * Kind codes; the constructor does not check the kind it is given, so any char is accepted.
	 */
	public static final char FLAG = 'a';
	public static final char CHOICE = 'e';
	public static final char BOUNDS = 'i';
	public static final char TEXT = 'k';
	public static final char STRUCTURED = 'x';

	private final Object owner;

	private final String key;

	private final char kind;

	public PropertyDef(Object owner, String key, char kind) {
		this.owner = owner;
		this.key = key;
		this.kind = kind;
	}

	public Object getOwner() {
		return owner;
	}

	public String getKey() {
		return key;
	}

	public char getKind() {
		return kind;
	}

	public String toString() {
		// Gives for example "visible (a)" for a flag property named visible.
		return key + " (" + kind + ")";
	}
}
