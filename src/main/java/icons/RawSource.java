/*
 * A Schema that adds no behaviour of its own; both constructors pass the name and, in the second
 * one, the keyword straight to Schema.
 */
package icons;

/**
 * A step that ends the flow where it stands (e.g. a final step): the walk stops at its last frame.
 */
public class RawSource extends Schema {
	public RawSource(String name) {
		super(name);
	}

	public RawSource(String name, String keyword) {
		super(name, keyword);
	}
}
