/*
 * Model element of type Event whose kind is stored as a composite part under eventType. Both
 * setters write the same property, so the last call wins.
 */
package icons;

/**
 * An event (model type "Event") that triggers an accept event action; its kind, such as a time
 * event, is held as a part ("eventType").
 */
public class EventTrigger extends ModelElement {

	public static final String MODEL_TYPE = "Event";
	public static final String EVENT_TYPE = "eventType";

	public EventTrigger(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** Sets the kind of event (e.g. an "EventTypeTime" element for a time event). */
	public void setEventType(ModelElement2 type) {
		setModelPropertyAsCompositeMetaModelElement(EVENT_TYPE, type);
	}

	/** Makes the event a time event of the given kind. */
	public void setEventTimeType(EventTimeType type) {
		// Writes the same property as setEventType, but accepts only an EventTimeType.
		setModelPropertyAsCompositeMetaModelElement(EVENT_TYPE, type);
	}
}
