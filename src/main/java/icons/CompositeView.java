/*
 * Keeps a delegate view that is set once in the constructor and never changed; subclasses give
 * their own shape type to the superclass.
 */
package icons;

/**
 * A view that stands for another view (e.g. a group drawn around one shape): when it is the only
 * selected view, the workspace shows the view it delegates to.
 */
public abstract class CompositeView extends ComponentState {
	private final ComponentState delegate;

	protected CompositeView(String shapeType, ComponentState delegate) {
		super(shapeType);
		this.delegate = delegate;
	}

	public ComponentState getDelegate() {
		return delegate;
	}
}
