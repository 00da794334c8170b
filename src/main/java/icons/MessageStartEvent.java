/*
 * Model element of type "BPMessageTrigger". Its int property triggerType, read and written through
 * getEventType and setEventType, tells whether the event sends or receives.
 */
package icons;

/**
 * A message trigger of a BPMN event: the event sends or waits for a message (model type "BPMessageTrigger").
 */
public class MessageStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPMessageTrigger";
	public static final String TRIGGER_TYPE = "triggerType";

	public MessageStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public MessageStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** 1 when the event throws (sends) its trigger, anything else when it catches it. */
	public int getEventType() {
		return getModelPropertyAsInt(TRIGGER_TYPE);
	}

	/**
	 * Stored under TRIGGER_TYPE, so getEventType returns whatever was last set here.
	 */
	public void setEventType(int value) {
		setModelPropertyAsInt(TRIGGER_TYPE, value);
	}
}
