/*
 * Only constructors that pass a name, and optionally a keyword, on to Schema.
 */
package icons;

/**
 * The default case that ends a chain opened by a {@link WhileStatement} (e.g. "else").
 */
public class DoStatement extends Schema {
	public DoStatement(String name) {
		super(name);
	}

	public DoStatement(String name, String keyword) {
		super(name, keyword);
	}
}
