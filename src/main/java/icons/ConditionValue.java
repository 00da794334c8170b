/*
 * Links one decision rule to one condition through the "condition" reference property and keeps
 * the rule's value for it in the inherited "value" property.
 */
package icons;

/**
 * The cell of a decision table where a rule (column) meets a condition (row), model type
 * "DTBRuleConditionValue"; its "value" property is the value the rule gives the condition.
 */
public class ConditionValue extends RuleValue {

	public static final String MODEL_TYPE = "DTBRuleConditionValue";
	public static final String CONDITION = "condition";

	public ConditionValue(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public DecisionCondition getCondition() {
		// The reference is read as a plain model element. Null comes back both when it is unset
		// and when it holds an element of another type.
		ModelElement2 condition = getModelPropertyAsMetaModelElement(CONDITION);
		return condition instanceof DecisionCondition ? (DecisionCondition) condition : null;
	}

	public void setCondition(DecisionCondition condition) {
		setModelPropertyAsMetaModelElement(CONDITION, condition);
	}
}
