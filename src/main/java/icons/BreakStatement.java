/*
 * Adds nothing to Schema; both constructors pass on the name, and the second also passes the
 * keyword.
 */
package icons;

/**
 * Leaves the nearest enclosing loop or branch; playback goes on after it.
 */
public class BreakStatement extends Schema {
	public BreakStatement(String name) {
		super(name);
	}

	public BreakStatement(String name, String keyword) {
		super(name, keyword);
	}
}
