/*
 * Enumerates four visibilities, each with a display name and an integer code, and maps text back
 * to a constant through forName. toString returns the display name, so forName(kind.toString())
 * gives the same kind back.
 */
package icons;

/**
 * The visibility of a feature or an element (UML): who may see it from outside its owner.
 */
public enum VisibilityKind {

	PUBLIC("public", 0), PROTECTED("protected", 1), PRIVATE("private", 2), PACKAGE("package", 3);

	private final String name;

	private final int value;

	VisibilityKind(String name, int value) {
		this.name = name;
		this.value = value;
	}

	/** The name shown and stored, such as "public". */
	public String getName() {
		return name;
	}

	/** The stored code. */
	public int getValue() {
		return value;
	}

	/** The visibility of the name (ignoring case) or code text; unknown text gives null. */
	public static VisibilityKind forName(String text) {
		if (text == null) {
			return null;
		}
		String trimmed = text.trim();
		for (VisibilityKind kind : values()) {
			// Accepts the display name or the constant name in any case, or the exact code: " 2 "
			// trims to "2" and matches PRIVATE by code, "Package" matches PACKAGE by name, and "4"
			// matches nothing, so the loop ends and null is returned.
			if (kind.name.equalsIgnoreCase(trimmed) || kind.name().equalsIgnoreCase(trimmed) || String.valueOf(kind.value).equals(trimmed)) {
				return kind;
			}
		}
		return null;
	}

	public String toString() {
		return name;
	}
}
