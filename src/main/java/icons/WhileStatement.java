/*
 * Named schema step with an optional keyword; both constructors only pass their arguments on to
 * Schema, which holds the behaviour.
 */
package icons;

/**
 * The first case of a chain of alternatives (e.g. "if"): the following {@link ForStatement}s are
 * further cases and a {@link DoStatement} ends the chain as its default; the playback asks which
 * case applies.
 */
public class WhileStatement extends Schema {
	public WhileStatement(String name) {
		super(name);
	}

	public WhileStatement(String name, String keyword) {
		super(name, keyword);
	}
}
