/*
 * Model element whose model type is fixed to PMStatus when it is made in a repository.
 */
package icons;

/**
 * A status of the project management settings (model type "PMStatus"), kept in the
 * "PMStatusContainer" element.
 */
public class StatusElement extends ModelElement {

	public static final String MODEL_TYPE = "PMStatus"; //$NON-NLS-1$

	public StatusElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
