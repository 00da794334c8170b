/*
 * Model element of type "BPMessageResult". The no-argument constructor sets only the type, while
 * the other also ties the element to a repository.
 */
package icons;

/**
 * A message result of a BPMN end event: the process ends by sending a message (model type "BPMessageResult").
 */
public class MessageEndDefinition extends ModelElement {

	public static final String MODEL_TYPE = "BPMessageResult";

	public MessageEndDefinition() {
		setModelType(MODEL_TYPE);
	}

	public MessageEndDefinition(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
