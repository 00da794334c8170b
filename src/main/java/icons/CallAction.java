/*
 * Gives typed access to the model properties of a call action. Each getter and setter reads or
 * writes one named model property: target, attribute, operation, recurrenceCondition and script.
 * Attribute and operation are held as references to meta-model elements, and the others as
 * strings. The no-argument constructor sets only the model type, while the other also registers
 * the element with a repository through the superclass.
 */
package icons;

/**
 * The call action type of an action: the target it calls, the attribute or operation called,
 * the guard (recurrence condition) and the script.
 */
public class CallAction extends ModelElement {
	public static final String MODEL_TYPE = "ActionTypeCall";

	public CallAction() {
		setModelType(MODEL_TYPE);
	}

	public CallAction(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public String getTarget() {
		return getModelPropertyAsString("target");
	}

	public void setTarget(String value) {
		setModelPropertyAsString("target", value);
	}

	/** The attribute called, or null. */
	public ModelElement2 getAttribute() {
		return getModelPropertyAsMetaModelElement("attribute");
	}

	public void setAttribute(ModelElement2 value) {
		setModelPropertyAsMetaModelElement("attribute", value);
	}

	/** The operation called, or null. */
	public ModelElement2 getOperation() {
		return getModelPropertyAsMetaModelElement("operation");
	}

	public void setOperation(ModelElement2 value) {
		setModelPropertyAsMetaModelElement("operation", value);
	}

	/** The guard: the recurrence condition of the call. */
	public String getGuard() {
		// The guard is kept under the property "recurrenceCondition", not "guard", so code reading
		// the model directly must use that key.
		return getModelPropertyAsString("recurrenceCondition");
	}

	public void setGuard(String value) {
		setModelPropertyAsString("recurrenceCondition", value);
	}

	public String getScript() {
		return getModelPropertyAsString("script");
	}

	public void setScript(String value) {
		setModelPropertyAsString("script", value);
	}
}
