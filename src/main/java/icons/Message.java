/*
 * Model element for an interaction message, created as a Relationship of type "Message" in a
 * repository.
 */
package icons;

/**
 * A message of an interaction: a relationship from the sending lifeline (or actor) to the
 * receiving one.
 */
public class Message extends Relationship {
	public static final String MODEL_TYPE = "Message";

	public Message(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
