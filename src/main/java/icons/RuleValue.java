/*
 * Stores a decision-table cell's rule and entry as two model properties, "rule" and "value", read
 * and written through the base element's property accessors.
 */
package icons;

/**
 * A cell of a decision table: where a rule (column) meets a row; its "value" property is the
 * entry of the cell (read as the cell's value by {@link DecisionTableLayout}).
 */
public abstract class RuleValue extends ModelElement {

	public static final String RULE = "rule";
	public static final String VALUE = "value";

	protected RuleValue(String modelType, ModelRepository repository) {
		super(modelType, repository);
	}

	public Rule getRule() {
		ModelElement2 rule = getModelPropertyAsMetaModelElement(RULE);
		// A property that holds an element of another type, or none, yields null instead of a cast
		// failure.
		return rule instanceof Rule ? (Rule) rule : null;
	}

	public void setRule(Rule rule) {
		setModelPropertyAsMetaModelElement(RULE, rule);
	}

	public String getValue() {
		return getModelPropertyAsString(VALUE);
	}

	public void setValue(String value) {
		setModelPropertyAsString(VALUE, value);
	}
}
