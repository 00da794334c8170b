/*
 * Reads the element by making a property target reference built with true.
 */
package icons;

/** Reads a DiagramElementProperty element: "property", the property of the current shape whose target is passed on. */
public class DiagramElementPropertyFactory extends DiagramPropertyFactory {

	@Override
	protected Condition2 createCondition() {
		return new PropertyTargetReference(true);
	}
}
