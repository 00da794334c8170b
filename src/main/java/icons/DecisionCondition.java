/*
 * Condition row element; its only constructor binds it to a repository with model type
 * "DTBCondition".
 */
package icons;

/**
 * A condition (row) of a decision table (model type "DTBCondition"); its name is the condition text.
 */
public class DecisionCondition extends ModelElement {

	public static final String MODEL_TYPE = "DTBCondition";

	public DecisionCondition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
