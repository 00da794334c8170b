/*
 * Builds a Schema from a name and, if one is given, a keyword; it adds no behaviour of its own.
 */
package icons;

/**
 * A loop step of another kind (e.g. "loop until"), played like {@link IfStatement}: its sub-steps
 * (g) are entered and repeated as chosen.
 */
public class ConditionalStatement extends Schema {
	public ConditionalStatement(String name) {
		super(name);
	}

	/**
	 * The keyword is passed to Schema unchanged, alongside the name.
	 */
	public ConditionalStatement(String name, String keyword) {
		super(name, keyword);
	}
}
