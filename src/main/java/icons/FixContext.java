/*
 * View of a loaded model's repository as used by validation-rule fixes.
 */
package icons;

/**
 * The loaded model as the fixes of validation rules see it.
 */
public class FixContext extends LoadedModel {

	public FixContext(ModelRepository repository) {
		super(repository);
	}

	/** The model as a fix context. */
	public static FixContext of(LoadedModel model) {
		// Returns the same object when it already is one; otherwise builds a new context over the
		// same repository.
		return model instanceof FixContext ? (FixContext) model : new FixContext(model.getRepository());
	}
}
