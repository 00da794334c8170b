/*
 * Static factory. It loads the repository's use cases, collects those that refer to the
 * requirement, and wraps each one with the project in a MemberEntry inside one ActorEditor.
 */
package icons;

/**
 * Makes the list models ({@link ActorEditor}) of a requirement's use cases: the use cases whose
 * "requirements" refer to it, in the order they refer to it, deleted ones left out.
 */
public final class ActorEditors {

	/** The name the list is kept under, as the requirement's grid column names it. */
	public static final String USE_CASES = "useCases";

	private ActorEditors() {
	}

	/**
	 * The use cases of the requirement; the entries look their use cases up again in the given
	 * project's repository.
	 */
	public static ActorEditor create(RequirementElement requirement, DiagramProject project) {
		// When the requirement has no repository, nothing is loaded and the lookup runs on
		// whatever is already loaded.
		ModelRepository repository = requirement.getModelRepository();
		if (repository != null) {
			// Use cases not loaded yet would not be found among the referencers.
			repository.loadModelElements("UseCase");
		}
		// Entries keep the order of this array; an empty result gives an editor with no members.
		ModelElement2[] useCases = ElementNamer.findReferencers(requirement, "UseCase", "requirements", true);
		MemberEntry[] entries = new MemberEntry[useCases.length];
		for (int i = 0; i < useCases.length; i++) {
			entries[i] = new MemberEntry(useCases[i], project);
		}
		return new ActorEditor(requirement.getId(), USE_CASES, entries);
	}
}
