/*
 * A mutable holder for one type name, returned as a ModelResult; toString gives the bare name so
 * lists can show it directly.
 */
package icons;

/**
 * A type that a code-model class extends (an extended type, listed by name), also made by a
 * class's context for its extend-code part.
 */
public class ModelFactory3 implements ModelResult {

	private String name;

	public ModelFactory3() {
	}

	public ModelFactory3(String name) {
		this.name = name;
	}

	/** The type's name, as written in the code. */
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Returns null when no name has been set.
		return name;
	}
}
