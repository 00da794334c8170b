/*
 * Fixes the model type to "BPRuleTrigger" on both construction paths, with or without a
 * repository.
 */
package icons;

/**
 * A rule (conditional) trigger of a BPMN event: the event happens when its condition becomes true (model type "BPRuleTrigger").
 */
public class RuleStartEvent extends ModelElement {

	public static final String MODEL_TYPE = "BPRuleTrigger";

	public RuleStartEvent() {
		// The no-argument constructor sets the type after default construction, while the other
		// passes it to the base constructor.
		setModelType(MODEL_TYPE);
	}

	public RuleStartEvent(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}
}
