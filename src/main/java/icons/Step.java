/*
 * Model element whose int type property holds the step kind and whose steps property holds the
 * nested steps.
 */
package icons;

/**
 * A step of a flow of events (model type "Step"). Its type says what kind of step it is: 0 a
 * plain step, 1 if, 2 else if, 3 else, 4 while, 5 for each, 6 exit loop, 7 until, 8 jump to,
 * 9 exit, 10 a system step. Control steps hold the steps nested under them.
 */
public class Step extends ModelElement {

	public static final String STEPS = "steps";

	public Step(ModelRepository repository) {
		// The model type is fixed to "Step"; the repository is passed on.
		super("Step", repository);
	}

	public int getType() {
		return getModelPropertyAsInt("type");
	}

	public void setType(int type) {
		setModelPropertyAsInt("type", type);
	}

	/** The steps nested under this one (empty when there are none). */
	public StepContainer getStepContainer() {
		return StepContainer.of(this, STEPS, false);
	}

	/** The nested steps, kept by this step so steps can be added to them. */
	public StepContainer getSteps() {
		// Once attached, later calls with or without attach return this same kept list.
		return StepContainer.of(this, STEPS, true);
	}

	/** The testing-procedure texts of this step (see {@link ProcedureSet#of}). */
	public ProcedureSet getTestProcedures(boolean create) {
		return ProcedureSet.of(this, create);
	}
}
