/*
 * Model element bound to a repository; the only constructor passes its fixed model type to
 * ModelElement.
 */
package icons;

/**
 * An iteration of the project management settings (model type "PMIteration"), kept in the
 * "PMIterationContainer" element.
 */
public class IterationElement extends ModelElement {

	public static final String MODEL_TYPE = "PMIteration"; //$NON-NLS-1$

	public IterationElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
