/*
 * Model element holding one step's procedure and expected-result texts for a single testing
 * procedure.
 */
package icons;

/**
 * The texts of one step for one testing procedure (model type "ProcedureEntry"): "procedure"
 * and "expectedResults", and the testing procedure they belong to in "testingProcedure".
 */
public class ProcedureEntry extends ModelElement {

	public ProcedureEntry(ModelRepository repository) {
		super("ProcedureEntry", repository);
	}

	public TestingProcedureContainer getProcedure() {
		// A reference to an element of any other class, or no reference at all, gives null.
		ModelElement2 procedure = getModelPropertyAsMetaModelElement("testingProcedure");
		return procedure instanceof TestingProcedureContainer ? (TestingProcedureContainer) procedure : null;
	}
}
