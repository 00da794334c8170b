/*
 * Action row element; its only constructor binds it to a repository with model type "DTBAction".
 */
package icons;

/**
 * An action (row) of a decision table (model type "DTBAction"); its name is the action text.
 */
public class DecisionAction extends ModelElement {

	public static final String MODEL_TYPE = "DTBAction";

	public DecisionAction(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
