/*
 * A Conversation that is given its own model type. It inherits the ability of a conversation to
 * hold nested points, so a point can hold further points.
 */
package icons;

/**
 * One point of a user story conversation (model type "UserStoryConversationPoint"): its text is
 * the description, and it can hold further points of its own, as a conversation does.
 */
public class ConversationPoint extends Conversation {

	public static final String MODEL_TYPE = "UserStoryConversationPoint";

	public ConversationPoint(Project project) {
		super(project);
		// The model type is set after the superclass constructor has run, so it replaces any type
		// that constructor set.
		setModelType(MODEL_TYPE);
	}

	/** Made by the repository for the "UserStoryConversationPoint" model type. */
	public ConversationPoint(ModelRepository repository) {
		// Takes the project from the repository. A null repository gives a point whose project is
		// null instead of failing.
		this(repository == null ? null : repository.getProject());
	}
}
