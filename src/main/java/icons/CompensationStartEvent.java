/*
 * Declares the BPMN compensation trigger element. Its throw-or-catch kind is kept as an integer
 * model property under TRIGGER_TYPE.
 */
package icons;

/**
 * A compensation trigger of a BPMN event: the event starts or asks for compensation (model type "BPCompensationTrigger").
 */
public class CompensationStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPCompensationTrigger";
	/**
	 * The name of the model property that holds the event type read and written below.
	 */
	public static final String TRIGGER_TYPE = "triggerType";

	public CompensationStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public CompensationStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** 1 when the event throws (sends) its trigger, anything else when it catches it. */
	public int getEventType() {
		return getModelPropertyAsInt(TRIGGER_TYPE);
	}

	public void setEventType(int value) {
		setModelPropertyAsInt(TRIGGER_TYPE, value);
	}
}
