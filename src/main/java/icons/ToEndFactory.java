/*
 * An element factory whose only customization is creating a TargetElementFilter as its condition.
 */
package icons;

/** Reads a ToEnd element, which reads no attributes (see {@link TargetElementFilter}). */
public class ToEndFactory extends ElementFactoryBase {

	@Override
	protected Condition2 createCondition() {
		return new TargetElementFilter();
	}
}
