/*
 * Model element of type "Activity". Both constructors give it that type, and the second also ties
 * it to a repository through the superclass constructor.
 */
package icons;

/**
 * An activity (model type "Activity"): the behaviour that an activity diagram shows, which the
 * states and opaque behaviours of a model can be linked to.
 */
public class ActivityModel extends ModelElement {

	public static final String MODEL_TYPE = "Activity";

	public ActivityModel() {
		setModelType(MODEL_TYPE);
	}

	public ActivityModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
