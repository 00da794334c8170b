package icons;

/**
 * The cell of a decision table where a rule (column) meets a condition (row), model type
 * "DTBRuleConditionValue"; its "value" property is the value the rule gives the condition.
 */
public class ConditionValue extends ModelElement {

	public static final String MODEL_TYPE = "DTBRuleConditionValue";
	public static final String RULE = "rule";
	public static final String VALUE = "value";
	public static final String CONDITION = "condition";

	public ConditionValue(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public Rule getRule() {
		ModelElement2 rule = getModelPropertyAsMetaModelElement(RULE);
		return rule instanceof Rule ? (Rule) rule : null;
	}

	public void setRule(Rule rule) {
		setModelPropertyAsMetaModelElement(RULE, rule);
	}

	public DecisionCondition getCondition() {
		ModelElement2 condition = getModelPropertyAsMetaModelElement(CONDITION);
		return condition instanceof DecisionCondition ? (DecisionCondition) condition : null;
	}

	public void setCondition(DecisionCondition condition) {
		setModelPropertyAsMetaModelElement(CONDITION, condition);
	}

	/** The text of the cell (read as the cell's value by {@link DecisionTableLayout}). */
	public String getValue() {
		return getModelPropertyAsString(VALUE);
	}

	public void setValue(String value) {
		setModelPropertyAsString(VALUE, value);
	}
}
