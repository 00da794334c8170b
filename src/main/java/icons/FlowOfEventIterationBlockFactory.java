/*
 * Supplies a FlowStepBlock as the condition built by its SequenceBlockFactory.
 */
package icons;

/** Reads a FlowOfEventIterationBlock: its children run for each step of the flow. */
public class FlowOfEventIterationBlockFactory extends SequenceBlockFactory {

	@Override
	protected Condition2 createCondition() {
		return new FlowStepBlock();
	}
}
