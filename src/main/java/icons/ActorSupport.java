/*
 * Static copy steps from a read element to an actor. Each step does nothing when either side is
 * null or the value read is missing.
 */
package icons;

/**
 * Carries what an actor read from a drawing says over to the actor model element it is imported
 * as: its name, whether it is a business actor, and its documentation.
 */
public final class ActorSupport {
	private ActorSupport() {
	}

	/** Names the actor after the element read, when that has a name. */
	public static void setActorName(ModelElement2 actor, ModelElement read) {
		String name = read == null ? null : read.getName();
		// Blank names are ignored and others are trimmed: "  Clerk " becomes "Clerk".
		if (actor != null && name != null && name.trim().length() > 0) {
			actor.setName(name.trim());
		}
	}

	/** Marks the actor a business actor when it was drawn with a business actor master. */
	public static void setActorSymbol(ModelElement2 actor, ModelElement read, ModelRepository repository) {
		String master = read == null ? null : read.getMasterName();
		// Case-insensitive substring test, so a master named "Business Actor" matches; other
		// masters leave the flag as it was rather than clearing it.
		if (actor != null && master != null && master.toLowerCase().contains("business")) {
			actor.setModelPropertyAsBoolean("businessModel", true);
		}
	}

	/** Gives the actor the documentation of the element read, when the actor has none yet. */
	public static void setActorDetails(ModelElement2 actor, ModelElement read, ModelRepository repository) {
		if (actor == null || read == null) {
			return;
		}
		String text = read.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		String own = actor.getModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY);
		// Existing documentation wins: the text is copied only into an actor whose documentation
		// is null or empty.
		if (text != null && text.length() > 0 && (own == null || own.length() == 0)) {
			actor.setModelPropertyAsString(MetaModelElement.DOCUMENTATION_PROPERTY, text);
		}
	}
}
