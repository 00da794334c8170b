/*
 * Model element for a procedure step. Both constructors give it the BPProcedureStep type, and one
 * also binds it to a repository.
 */
package icons;

/**
 * A step of a business process procedure (model type "BPProcedureStep"): its text is its name,
 * and it may hold sub-steps.
 */
public class ProcedureStep extends ModelElement {

	public static final String MODEL_TYPE = "BPProcedureStep";
	public static final String SUB_STEPS = "subSteps";

	public ProcedureStep() {
		setModelType(MODEL_TYPE);
	}

	public ProcedureStep(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The steps nested under this one, kept by this step so steps can be added to them. */
	public ProcedureStepList getSubSteps() {
		// With attach true the first call stores a new empty list on this step, so later calls get
		// that same list back.
		return ProcedureStepList.of(this, SUB_STEPS, true);
	}
}
