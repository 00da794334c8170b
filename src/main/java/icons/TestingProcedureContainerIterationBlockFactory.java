/*
 * Makes the condition a TestProcedureBlock that keeps passing the original source to the children
 * for each procedure.
 */
package icons;

/**
 * Reads a TestingProcedureContainerIterationBlock: its children run for the flow once per testing
 * procedure of the flow.
 */
public class TestingProcedureContainerIterationBlockFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new TestProcedureBlock(false);
	}
}
