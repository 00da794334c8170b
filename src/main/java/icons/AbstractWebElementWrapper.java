/*
 * Passes the element to MetaModelElementWrapper and leaves getDelegate abstract, so each subclass
 * returns its own typed web element.
 */
package icons;

/**
 * Base of the plug-in views of the elements of web (wireframe and user interface) models: a
 * model element wrapper whose subclasses give their typed element through getDelegate().
 */
public abstract class AbstractWebElementWrapper extends MetaModelElementWrapper {

	protected AbstractWebElementWrapper(ModelElement2 element) {
		super(element);
	}

	/** The web element this view stands for. */
	public abstract ModelElement2 getDelegate();
}
