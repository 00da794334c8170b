/*
 * Container element whose children of model type "DBTrigger" are its triggers.
 */
package icons;

/**
 * The triggers of a database table, held together.
 */
public class DbTriggerContainer extends ModelElement {
	public static final String MODEL_TYPE = "DBTriggerContainer";

	public DbTriggerContainer() {
		setModelType(MODEL_TYPE);
	}

	public DbTriggerContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The triggers held. */
	public ModelElement[] getTriggers() {
		// Only children of the trigger model type are returned; other children are skipped.
		return toChildrenArray(DbTrigger.MODEL_TYPE);
	}
}
