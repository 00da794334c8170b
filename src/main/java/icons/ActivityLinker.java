/*
 * Static helpers that resolve the references left in imported states and actions. resolveEvent
 * finds the event a reference names, and resolveTrigger builds a fresh trigger from that event.
 * linkActivity copies an opaque behaviour's name and body into the activity that replaces it,
 * without overwriting what the activity already has.
 */
package icons;

/**
 * Links what the validation rules of imported states and actions read: event references to the
 * events of the model, and opaque behaviours to the activity that replaces them.
 */
public final class ActivityLinker {

	private ActivityLinker() {
	}

	/**
	 * The event the reference points at: the element with the referenced id, else the first
	 * element (not itself a reference) of the reference's name; null when there is none.
	 */
	public static ModelElement2 resolveEvent(EventReference ref, ValidationContext context) {
		if (ref == null || context.getProject() == null) {
			return null;
		}
		ModelRepository repository = context.getProject();
		String id = ref.getEventId();
		// The id wins when it names a live element that is not itself a reference; a deleted or
		// missing element falls through to the name search.
		if (id != null) {
			ModelElement2 event = repository.getElementById(id);
			if (event != null && !event.isDeleted() && !(event instanceof EventReference)) {
				return event;
			}
		}
		String name = ref.getName();
		if (name != null) {
			// The scan returns the first element, in repository order, whose name matches; of two
			// elements named Timeout, the first one listed is returned.
			for (ModelElement element : repository.getAllElements()) {
				if (name.equals(element.getName()) && !(element instanceof EventReference)) {
					return element;
				}
			}
		}
		return null;
	}

	/**
	 * The trigger an accept event action owns for the reference: a new element of the referenced
	 * event's type and name (the action holds its trigger as a part, so the model's event itself
	 * stays where it is); null when the reference resolves to no event.
	 */
	public static ModelElement2 resolveTrigger(EventReference ref, ValidationContext context) {
		ModelElement2 event = resolveEvent(ref, context);
		if (event == null) {
			return null;
		}
		// Each call creates a new element, so resolving the same reference twice gives two
		// triggers.
		return context.getProject().createElement(event.getModelType(), event.getName(), false);
	}

	/**
	 * Links the opaque behaviour to the activity that replaces it: an activity without a name takes
	 * the behaviour's name, and one without a body takes the behaviour's body and language.
	 */
	public static void linkActivity(OpaqueBehavior behavior, ActivityModel activity, ValidationContext context) {
		if (behavior == null || activity == null) {
			return;
		}
		if (activity.getName() == null && behavior.getName() != null) {
			activity.setName(behavior.getName());
		}
		if (activity.getModelPropertyAsString("body") == null && behavior.getBody() != null) {
			activity.setModelPropertyAsString("body", behavior.getBody());
			// The language is copied along with the body, even when it is null.
			activity.setModelPropertyAsString("language", behavior.getLanguage());
		}
	}
}
