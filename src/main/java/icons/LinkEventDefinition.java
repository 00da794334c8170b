/*
 * Stores whether the link trigger throws or catches as an int model property named triggerType,
 * read and written through the element's generic property access.
 */
package icons;

/**
 * A link trigger of a BPMN intermediate event: a throwing link jumps to the catching link of the same name (model type "BPLinkTrigger").
 */
public class LinkEventDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPLinkTrigger";
	public static final String TRIGGER_TYPE = "triggerType";

	/**
	 * This constructor sets only the model type and gives no repository, unlike the other one.
	 */
	public LinkEventDefinition() {
		setModelType(MODEL_TYPE);
	}

	public LinkEventDefinition(ModelRepository repository) {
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
