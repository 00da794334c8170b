/*
 * A Schema subtype with no behaviour of its own; both constructors pass the name, and optionally a
 * keyword, straight to Schema.
 */
package icons;

/**
 * A loop step (e.g. "while"): the playback asks whether to enter its sub-steps (g) and, after them,
 * whether to go round again. A break inside it leaves it.
 */
public class IfStatement extends Schema {
	public IfStatement(String name) {
		super(name);
	}

	public IfStatement(String name, String keyword) {
		super(name, keyword);
	}
}
