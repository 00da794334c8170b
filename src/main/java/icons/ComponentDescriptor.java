/*
 * Immutable holder of a component's transaction scope, as set at construction.
 */
package icons;

/**
 * The component a bean belongs to, as far as transaction settings need it: its scope (1 asks its
 * beans to manage their own transactions, 0 leaves them to the container).
 */
public class ComponentDescriptor {
	private final int scope;

	public ComponentDescriptor(int scope) {
		this.scope = scope;
	}

	public int getScope() {
		return scope;
	}
}
