/*
 * Hands the reader a fresh ElementImageElement for each element read, so no condition instance is
 * shared between reads.
 */
package icons;

/** Reads an ElementImage element, which reads no attributes (see {@link ElementImageElement}). */
public class ElementImageFactory extends ConditionReader {

	@Override
	protected Condition2 createCondition() {
		return new ElementImageElement();
	}
}
