/*
 * A model element whose type is always MODEL_TYPE, whichever constructor is used.
 */
package icons;

/**
 * A timer trigger of a BPMN event: the event happens at a time or after a delay (model type "BPTimerTrigger").
 */
public class TimerStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPTimerTrigger";

	public TimerStartEvent() {
		// Without a repository, the type is set through setModelType.
		setModelType(MODEL_TYPE);
	}

	public TimerStartEvent(ModelRepository repository) {
		// With a repository, the type goes to the parent constructor.
		super(MODEL_TYPE, repository);
	}
}
