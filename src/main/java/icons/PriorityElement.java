/*
 * A model element whose type is fixed to "PMPriority" through the constant passed to ModelElement.
 */
package icons;

/**
 * A priority of the project management settings (model type "PMPriority"), kept in the
 * "PMPriorityContainer" element.
 */
public class PriorityElement extends ModelElement {

	public static final String MODEL_TYPE = "PMPriority"; //$NON-NLS-1$

	public PriorityElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
