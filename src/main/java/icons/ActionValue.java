/*
 * Reads and writes the action reference of a decision table cell; everything else about the cell
 * comes from RuleValue.
 */
package icons;

/**
 * The cell of a decision table where a rule (column) meets an action (row), model type
 * "DTBRuleActionValue"; its "value" property is the entry that says whether the rule takes the action.
 */
public class ActionValue extends RuleValue {

	public static final String MODEL_TYPE = "DTBRuleActionValue";
	public static final String ACTION = "action";

	public ActionValue(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public DecisionAction getAction() {
		ModelElement2 action = getModelPropertyAsMetaModelElement(ACTION);
		// Returns null both when no action is set and when the property holds an element of
		// another kind.
		return action instanceof DecisionAction ? (DecisionAction) action : null;
	}

	public void setAction(DecisionAction action) {
		setModelPropertyAsMetaModelElement(ACTION, action);
	}
}
