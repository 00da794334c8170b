package icons;

/**
 * The cell of a decision table where a rule (column) meets an action (row), model type
 * "DTBRuleActionValue"; its "value" property is the entry that says whether the rule takes the action.
 */
public class ActionValue extends ModelElement {

	public static final String MODEL_TYPE = "DTBRuleActionValue";
	public static final String RULE = "rule";
	public static final String VALUE = "value";
	public static final String ACTION = "action";

	public ActionValue(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public Rule getRule() {
		ModelElement2 rule = getModelPropertyAsMetaModelElement(RULE);
		return rule instanceof Rule ? (Rule) rule : null;
	}

	public void setRule(Rule rule) {
		setModelPropertyAsMetaModelElement(RULE, rule);
	}

	public DecisionAction getAction() {
		ModelElement2 action = getModelPropertyAsMetaModelElement(ACTION);
		return action instanceof DecisionAction ? (DecisionAction) action : null;
	}

	public void setAction(DecisionAction action) {
		setModelPropertyAsMetaModelElement(ACTION, action);
	}

	/** The text of the cell (read as the cell's value by {@link DecisionTableLayout}). */
	public String getValue() {
		return getModelPropertyAsString(VALUE);
	}

	public void setValue(String value) {
		setModelPropertyAsString(VALUE, value);
	}
}
