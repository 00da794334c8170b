/*
 * Supplies a FlowListBlock as the condition built by its SequenceBlockFactory.
 */
package icons;

/** Reads a FlowOfEvent element: its children run for each flow of events of the use case. */
public class FlowOfEventFactory extends SequenceBlockFactory {

	@Override
	protected Condition2 createCondition() {
		return new FlowListBlock();
	}
}
