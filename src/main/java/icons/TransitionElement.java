/*
 * Stores the transition's kind and guard as named model properties and its triggers as a
 * collection property under TRIGGERS, which is read back by a type check.
 */
package icons;

/**
 * A state machine transition (model type "Transition2"): its kind (0 external, 1 internal,
 * 2 local), guard and trigger set.
 */
public class TransitionElement extends ModelElement {

	public static final String MODEL_TYPE = "Transition2";
	public static final String TRIGGERS = "triggers";

	public TransitionElement(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	public int getKind() {
		return getModelPropertyAsInt("kind");
	}

	public void setKind(int kind) {
		setModelPropertyAsInt("kind", kind);
	}

	public String getGuard() {
		return getModelPropertyAsString("guard");
	}

	public void setGuard(String guard) {
		setModelPropertyAsString("guard", guard);
	}

	/** The trigger set, null when none was set. */
	public TriggerSet getTriggerSet() {
		ElementCollection current = getModelPropertyAsCompositeMetaModelElementCollection(TRIGGERS, false);
		// A stored collection that is not a TriggerSet gives null, and so does no collection at
		// all.
		return current instanceof TriggerSet ? (TriggerSet) current : null;
	}

	/** Keeps the given set itself, so triggers added to it later belong to this transition. */
	public void setTriggerSet(TriggerSet triggers) {
		TriggerSetImpl set;
		// Null clears the collection and a TriggerSetImpl is stored as it is. Any other set is
		// replaced by a new TriggerSetImpl holding the same triggers, so later changes to that
		// other set are not seen here.
		if (triggers == null || triggers instanceof TriggerSetImpl) {
			set = (TriggerSetImpl) triggers;
		} else {
			set = new TriggerSetImpl();
			for (ModelElement2 trigger : triggers.toMetaModelElementArray()) {
				set.addMetaModelElement(trigger);
			}
		}
		setCollection(TRIGGERS, set);
	}
}
