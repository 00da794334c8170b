/*
 * Model element for a procedure of a business process element, whose steps are kept under the
 * "steps" property.
 */
package icons;

/**
 * A procedure of a business process element (model type "BPProcedure"): a named list of steps
 * that says how the work is done. The element holds its procedures in a
 * {@link ProcedureCollection}.
 */
public class BpProcedure extends ModelElement {

	public static final String MODEL_TYPE = "BPProcedure";
	public static final String STEPS = "steps";

	/**
	 * Sets only the model type and attaches no repository.
	 */
	public BpProcedure() {
		setModelType(MODEL_TYPE);
	}

	public BpProcedure(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The top-level steps, kept by this procedure so steps can be added to them. */
	public ProcedureStepList getChildSteps() {
		// A new list view is asked of ProcedureStepList on each call.
		return ProcedureStepList.of(this, STEPS, true);
	}
}
