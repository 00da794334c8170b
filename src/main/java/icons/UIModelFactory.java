/*
 * Plugs DiagramOfViewHandler into ConditionReader as the condition it creates.
 */
package icons;

/** Reads a UIModel element, which reads no attributes (see {@link DiagramOfViewHandler}). */
public class UIModelFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new DiagramOfViewHandler();
	}
}
