/*
 * Keeps the guard and the trigger names as string and string-array model properties under fixed
 * keys; the setters return whatever the model property setter returns.
 */
package icons;

/**
 * A transition read from a drawing: its name, its guard and the names of its triggers, which
 * become the guard and the call triggers of the model's transition.
 */
public class TransitionInfo extends ModelElement {
	public static final String GUARD_PROPERTY = "guard";
	public static final String TRIGGERS_PROPERTY = "triggers";

	public TransitionInfo(ElementType type) {
		super(type);
	}

	public TransitionInfo(ModelRepository repository) {
		// Creates the element with model type "TransitionInfo" in the repository, while the other
		// constructor takes an explicit element type.
		super("TransitionInfo", repository);
	}

	/** The guard condition, or null. */
	public String getGuard() {
		return getModelPropertyAsString(GUARD_PROPERTY);
	}

	public boolean setGuard(String guard) {
		return setModelPropertyAsString(GUARD_PROPERTY, guard);
	}

	/** The trigger names, or null when none were read. */
	public String[] getTriggers() {
		return getModelPropertyAsStringArray(TRIGGERS_PROPERTY);
	}

	public boolean setTriggers(String[] triggers) {
		return setModelPropertyAsStringArray(TRIGGERS_PROPERTY, triggers);
	}
}
