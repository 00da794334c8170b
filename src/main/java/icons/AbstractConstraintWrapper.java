/*
 * Abstract constraint wrapper that passes the wrapped element to MetaModelElementWrapper and
 * leaves subclasses to return their typed constraint.
 */
package icons;

/**
 * Base of the plug-in views of database constraints (unique, check ...): a model element wrapper
 * whose subclasses give their typed constraint through getDelegate().
 */
public abstract class AbstractConstraintWrapper extends MetaModelElementWrapper {

	protected AbstractConstraintWrapper(ModelElement2 element) {
		super(element);
	}

	/** The constraint this view stands for. */
	public abstract ModelElement2 getDelegate();
}
