/*
 * Model element of type EventReference that stores the id of the event it points to as the string
 * property eventId. setEventId returns whatever setModelPropertyAsString reports.
 */
package icons;

/**
 * A reference to an event as read from a file (model type "EventReference"): the id of the event
 * element, and its name for when the id is unknown. {@link ActivityLinker} resolves it.
 */
public class EventReference extends ModelElement {

	public static final String MODEL_TYPE = "EventReference";
	public static final String EVENT_ID = "eventId";

	public EventReference() {
		setModelType(MODEL_TYPE);
	}

	public EventReference(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The id of the event referred to, or null. */
	public String getEventId() {
		return getModelPropertyAsString(EVENT_ID);
	}

	public boolean setEventId(String eventId) {
		return setModelPropertyAsString(EVENT_ID, eventId);
	}
}
