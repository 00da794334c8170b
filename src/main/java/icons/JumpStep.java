/*
 * Flow-step model element whose data lives in the ModelElement base under the "JumpStep" type.
 * getType reads the "type" property as an int, and the testing procedures are looked up through
 * ProcedureSet with this step as owner.
 */
package icons;

/**
 * A step of a flow of events that jumps to another step (model type "JumpStep"). Its type is 1
 * for "jump to"; the step it leads to is held as the id in "jumpTo".
 */
public class JumpStep extends ModelElement {

	public JumpStep(ModelRepository repository) {
		super("JumpStep", repository);
	}

	public int getType() {
		return getModelPropertyAsInt("type");
	}

	/** The testing-procedure texts of this step (see {@link ProcedureSet#of}). */
	public ProcedureSet getTestProcedures(boolean create) {
		return ProcedureSet.of(this, create);
	}
}
