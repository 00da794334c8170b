/*
 * View of a loaded model's repository as used by conversion-rule fixes.
 */
package icons;

/**
 * The loaded model as the fixes of conversion rules see it.
 */
public class FixSession extends LoadedModel {

	public FixSession(ModelRepository repository) {
		super(repository);
	}

	/** The model as a fix session. */
	public static FixSession of(LoadedModel model) {
		// Reuses the object if it is already a session; otherwise wraps its repository in a new
		// one.
		return model instanceof FixSession ? (FixSession) model : new FixSession(model.getRepository());
	}

	/** Runs the model's own validation into the rule context (see {@link LoadedModel#validate}). */
	public void run(RuleContext rule) {
		validate(rule);
	}
}
