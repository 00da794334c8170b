/*
 * Gives the condition reader a base initiation block of the diagram element kind.
 */
package icons;

/** Reads a DiagramElementBaseInitiationBlock: the start of a template run for a diagram element (shape). */
public class DiagramElementBaseInitiationBlockFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new BaseInitiationBlock(BaseInitiationBlock.DIAGRAM_ELEMENT);
	}
}
