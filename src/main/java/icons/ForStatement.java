/*
 * A named chain case with an optional keyword; its behaviour comes from Schema, whose constructors
 * it forwards to.
 */
package icons;

/**
 * A further case of a chain opened by a {@link WhileStatement} (e.g. "else if").
 */
public class ForStatement extends Schema {
	public ForStatement(String name) {
		super(name);
	}

	public ForStatement(String name, String keyword) {
		super(name, keyword);
	}
}
