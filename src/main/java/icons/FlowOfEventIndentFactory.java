/*
 * Overrides the element that TestPlanStepIndentFactory makes with a LevelIndent. Everything else
 * comes from the parent factory.
 */
package icons;

/**
 * Reads a FlowOfEventIndent element as a TestPlanStepIndent: indentText (a missing one keeps the
 * default tab) written once per nesting level of a flow step. The point indents of use case notes
 * and conversations read the same way.
 */
public class FlowOfEventIndentFactory extends TestPlanStepIndentFactory {

	@Override
	protected Condition2 createElement() {
		return new LevelIndent();
	}
}
