/*
 * Gives a use case flow typed access to its steps, its testing procedures and its source and
 * target ids, all stored as model properties of the element.
 */
package icons;

/**
 * A flow of events of a use case (model type "StepContainer"): a named list of steps, such as the
 * main scenario or an alternative one.
 */
public class ElementRelation extends ModelElement {

	public ElementRelation(ModelRepository repository) {
		super("StepContainer", repository);
	}

	/** The steps, kept by this flow so steps can be added to them. */
	public StepContainer getSteps() {
		// Passes true so that this flow keeps the step container; getStepContainer passes false
		// for a view that is only read.
		return StepContainer.of(this, Step.STEPS, true);
	}

	/** The steps to read (empty when there are none). */
	public StepContainer getStepContainer() {
		return StepContainer.of(this, Step.STEPS, false);
	}

	/** The steps: kept by this flow when create is true (see {@link #getSteps()}), else only read. */
	public StepContainer getSteps(boolean create) {
		return create ? getSteps() : getStepContainer();
	}

	/** The testing procedures of this scenario (made empty on first use). */
	public ElementCollection getTestingProcedures() {
		// Passes true so that the collection is made on first use.
		return getModelPropertyAsCompositeMetaModelElementCollection("testingProcedures", true);
	}

	/** The testing procedures of this scenario, in order. */
	public TestProcedureList getProcedureList() {
		// Wraps the collection anew on each call.
		return new TestProcedureList(getTestingProcedures());
	}

	/** The id of the diagram (or diagram element) the flow starts from, or null. */
	public String getSourceId() {
		// Kept under the string property key sourceId, which setSourceId writes.
		return getModelPropertyAsString("sourceId");
	}

	public void setSourceId(String id) {
		setModelPropertyAsString("sourceId", id);
	}

	/** The id of the diagram (or diagram element) the flow leads to, or null. */
	public String getTargetId() {
		// Kept under the string property key targetId, which setTargetId writes.
		return getModelPropertyAsString("targetId");
	}

	public void setTargetId(String id) {
		setModelPropertyAsString("targetId", id);
	}
}
