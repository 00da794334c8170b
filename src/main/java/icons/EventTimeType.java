/*
 * Model element whose type is always EventTypeTime; its only constructor requires a repository.
 */
package icons;

/**
 * The kind of an event that happens at a time (model type "EventTypeTime"), held by an
 * {@link EventTrigger} as its event type.
 */
public class EventTimeType extends ModelElement {

	public static final String MODEL_TYPE = "EventTypeTime";

	public EventTimeType(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
