/*
 * Holds one route as a mutable pair: a start component and an array of reachable components.
 * getSource and getComponent read the same field, as do getTargets and getBindings, so a setter
 * changes what both of its aliases return.
 */
package icons;

/**
 * A route of a flow: the component it starts from and the components it may lead to (its
 * bindings). A component with a route but no bindings leads nowhere.
 */
public class ColumnSetting {
	private ComponentState component;
	/**
	 * The array is kept as given, not copied. It stays null when the no-argument constructor is
	 * used and setBindings is never called.
	 */
	private ComponentState[] bindings;

	/** A route whose component and bindings are set afterwards. */
	public ColumnSetting() {
	}

	public ColumnSetting(ComponentState component, ComponentState[] bindings) {
		this.component = component;
		this.bindings = bindings;
	}

	/** The component the route starts from. */
	public ComponentState getComponent() {
		return component;
	}

	public void setComponent(ComponentState component) {
		this.component = component;
	}

	/** The component the route starts from, as {@link #getComponent()}. */
	public ComponentState getSource() {
		return component;
	}

	/** The components the route may lead to, or null. */
	public ComponentState[] getBindings() {
		return bindings;
	}

	/** The components the route may lead to, as {@link #getBindings()}. */
	public ComponentState[] getTargets() {
		return bindings;
	}

	public void setBindings(ComponentState[] bindings) {
		this.bindings = bindings;
	}
}
