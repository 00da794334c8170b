/*
 * Only supplies the condition: each call makes a new BaseInitiationBlock of the ELEMENT kind for
 * ConditionReader to fill.
 */
package icons;

/** Reads a ElementBaseInitiationBlock: the start of a template run for a model element. */
public class ElementBaseInitiationBlockFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new BaseInitiationBlock(BaseInitiationBlock.ELEMENT);
	}
}
