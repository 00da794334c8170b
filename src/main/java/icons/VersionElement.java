/*
 * Model element whose type name is the public MODEL_TYPE constant, passed to ModelElement together
 * with the repository.
 */
package icons;

/**
 * A version of the project management settings (model type "PMVersion"), kept in the
 * "PMVersionContainer" element.
 */
public class VersionElement extends ModelElement {

	public static final String MODEL_TYPE = "PMVersion"; //$NON-NLS-1$

	public VersionElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
