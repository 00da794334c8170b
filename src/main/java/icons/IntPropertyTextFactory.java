/*
 * Supplies an IntPropertyRenderer as the handler the base factory configures.
 */
package icons;

/** Reads an IntPropertyText element: the property ("property", or the propertyText child). */
public class IntPropertyTextFactory extends PropertyHandlerFactoryBase {

	@Override
	protected Condition2 createRenderer() {
		return new IntPropertyRenderer();
	}
}
