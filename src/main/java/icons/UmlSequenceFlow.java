/*
 * Wraps a BPSequenceFlow element with typed accessors over named properties: ints for the
 * condition type and the quantity, a string expression, and element references for both ends. The
 * public constants are the property keys, so other code can read the same values through them.
 */
package icons;

/**
 * A BPMN sequence flow (model type "BPSequenceFlow") from one flow object to the next. Its
 * condition type is 0 for none, 1 for a condition expression and 2 for the default flow of a
 * gateway; the quantity is the number of tokens it carries.
 */
public class UmlSequenceFlow extends ModelElement implements FlowElement {

	public static final String MODEL_TYPE = "BPSequenceFlow";
	public static final String CONDITION_TYPE = "conditionType";
	public static final String QUANTITY = "quantity";
	public static final String EXPRESSION = "expression";
	public static final String FROM = "from";
	public static final String TO = "to";

	public UmlSequenceFlow() {
		// Sets only the model type; the form that takes a repository passes the type and the
		// repository to the base class.
		setModelType(MODEL_TYPE);
	}

	public UmlSequenceFlow(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getConditionType() {
		return getModelPropertyAsInt(CONDITION_TYPE);
	}

	public void setConditionType(int conditionType) {
		// The value is not checked against 0 through 2, and setting it leaves the stored
		// expression alone, so an expression can remain after the type is set to 0.
		setModelPropertyAsInt(CONDITION_TYPE, conditionType);
	}

	public int getQuantity() {
		return getModelPropertyAsInt(QUANTITY);
	}

	public void setQuantity(int quantity) {
		setModelPropertyAsInt(QUANTITY, quantity);
	}

	public String getExpression() {
		return getModelPropertyAsString(EXPRESSION);
	}

	public void setExpression(String expression) {
		setModelPropertyAsString(EXPRESSION, expression);
	}

	/** The flow object the flow leaves. */
	public ModelElement2 getFrom() {
		return getModelPropertyAsMetaModelElement(FROM);
	}

	public void setFrom(ModelElement2 from) {
		setModelPropertyAsMetaModelElement(FROM, from);
	}

	/** The flow object the flow enters. */
	public ModelElement2 getTo() {
		return getModelPropertyAsMetaModelElement(TO);
	}

	public void setTo(ModelElement2 to) {
		setModelPropertyAsMetaModelElement(TO, to);
	}
}
