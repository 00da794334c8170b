/*
 * Each condition read here is a fresh BaseInitiationBlock of the DIAGRAM kind, supplied through
 * ConditionReader's createCondition hook.
 */
package icons;

/** Reads a DiagramBaseInitiationBlock: the start of a template run for a diagram. */
public class DiagramBaseInitiationBlockFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new BaseInitiationBlock(BaseInitiationBlock.DIAGRAM);
	}
}
