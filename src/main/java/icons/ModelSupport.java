/*
 * Makes one binder factory per support object and hands out that same instance on every call.
 */
package icons;

/** The model services of a parameter panel's context: the factory of parameter binders. */
public class ModelSupport {

	private final BinderFactory binderFactory = new BinderFactory();

	public BinderFactory getBinderFactory() {
		return binderFactory;
	}
}
