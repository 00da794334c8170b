/*
 * A model element typed "BPMultipleTrigger", whose event type is kept as an integer model property
 * under the key "triggerType".
 */
package icons;

/**
 * A multiple trigger of a BPMN event: any one of several triggers (model type "BPMultipleTrigger").
 */
public class MultipleStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPMultipleTrigger";
	public static final String TRIGGER_TYPE = "triggerType";

	public MultipleStartEvent() {
		setModelType(MODEL_TYPE);
	}

	public MultipleStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** 1 when the event throws (sends) its trigger, anything else when it catches it. */
	public int getEventType() {
		return getModelPropertyAsInt(TRIGGER_TYPE);
	}

	public void setEventType(int value) {
		// Writes the same key that getEventType reads.
		setModelPropertyAsInt(TRIGGER_TYPE, value);
	}
}
