/*
 * Wraps a model element of type TestingProcedureContainer. Its steps are exposed through
 * StepContainer under the Step.STEPS key in two variants, one passing true and one passing false,
 * so callers choose between the kept list and a read-only view.
 */
package icons;

/**
 * A testing procedure of a scenario (model type "TestingProcedureContainer"): a named list of the
 * steps that test the scenario, such as the "Main" procedure every new scenario gets.
 */
public class TestingProcedureContainer extends ModelElement {

	public static final String MODEL_TYPE = "TestingProcedureContainer";

	public TestingProcedureContainer(ModelRepository repository) {
		super(MODEL_TYPE, repository);
	}

	/** The steps, kept by this procedure so steps can be added to them. */
	public StepContainer getSteps() {
		return StepContainer.of(this, Step.STEPS, true);
	}

	/** The steps to read (empty when there are none). */
	public StepContainer getStepContainer() {
		return StepContainer.of(this, Step.STEPS, false);
	}
}
