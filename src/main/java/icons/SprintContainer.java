package icons;

/**
 * A model element that holds the project's sprints (the user story information element, a use
 * case diagram's model).
 */
public interface SprintContainer {
	/** The sprints held; when there are none, a new empty list if create, else null. */
	SprintList getSprints(boolean create);
}
