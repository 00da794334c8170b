/*
 * Model element typed "Actor" by either constructor; its goals are read through a property
 * collection.
 */
package icons;

/**
 * An actor (model type "Actor"): someone or something that takes part in use cases, as their
 * primary or supporting actor.
 */
public class ActorModel extends ModelElement {

	public static final String MODEL_TYPE = "Actor";

	public ActorModel() {
		setModelType(MODEL_TYPE);
	}

	public ActorModel(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The actor's goals (its "goals2" collection), or null when it has none. */
	public GoalModel getGoalModel() {
		// A null collection yields null; otherwise each call wraps the collection in a new
		// GoalModel.
		ElementCollection goals = getModelPropertyAsMetaModelElementCollection("goals2", false);
		return goals == null ? null : new GoalModel(goals);
	}
}
