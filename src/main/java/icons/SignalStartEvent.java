/*
 * Model element of type "BPSignalTrigger" whose event type is stored as the int property
 * "triggerType". getEventType and setEventType read and write that property.
 */
package icons;

/**
 * A signal trigger of a BPMN event: the event broadcasts or waits for a signal (model type "BPSignalTrigger").
 */
public class SignalStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPSignalTrigger";
	public static final String TRIGGER_TYPE = "triggerType";

	public SignalStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public SignalStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** 1 when the event throws (sends) its trigger, anything else when it catches it. */
	public int getEventType() {
		// Read through getModelPropertyAsInt, so what an unset property returns depends on that
		// method.
		return getModelPropertyAsInt(TRIGGER_TYPE);
	}

	public void setEventType(int value) {
		setModelPropertyAsInt(TRIGGER_TYPE, value);
	}
}
