/*
 * ConditionalStatement subtype with no state of its own; both constructors forward the name, and
 * optionally the keyword, to it.
 */
package icons;

/**
 * A "loop until" step: its sub-steps are played, and played again until the user stops.
 */
public class UntilSchema extends ConditionalStatement {
	public UntilSchema(String name) {
		super(name);
	}

	public UntilSchema(String name, String keyword) {
		super(name, keyword);
	}
}
