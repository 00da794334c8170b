/*
 * Makes the reader's condition a TestProcedureBlock that hands each testing procedure itself to
 * the children.
 */
package icons;

/** Reads a TestPlans element: its children run for each testing procedure, with its steps. */
public class TestPlansFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new TestProcedureBlock(true);
	}
}
