/*
 * Maps each direction to its stored text, and maps stored text back to a direction by linear
 * search.
 */
package icons;

/** Which way a parameter passes its value. */
public enum ParameterDirectionKind {
	IN("in"), OUT("out"), INOUT("inout"), RETURN("return");

	private final String value;

	ParameterDirectionKind(String value) {
		this.value = value;
	}

	/** The name as models store it ("in", "out", "inout", "return"). */
	public String getValue() {
		return value;
	}

	/** The kind of the stored name, or null for none or an unknown one. */
	public static ParameterDirectionKind fromValue(String value) {
		for (ParameterDirectionKind kind : values()) {
			// The match is exact and case-sensitive, so "IN" gives null; a null argument never
			// matches because equals is called on the constant's value.
			if (kind.value.equals(value)) {
				return kind;
			}
		}
		return null;
	}
}
