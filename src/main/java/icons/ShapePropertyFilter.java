/*
 * Filters shapes by whether their property under the filter's name holds a non-empty value.
 */
package icons;

/**
 * Passes a shape (diagram element) on when its property of this filter's name has a value; a
 * source without a shape does not pass.
 */
public class ShapePropertyFilter extends FilterHandler2 {

	@Override
	protected boolean matches(Object source, ConditionContext conditionContext) {
		ComponentState shape = DiagramOfViewHandler.shapeOf(source);
		if (shape == null) {
			return false;
		}
		String value = shape.getPropertyValue(getName());
		// An empty string counts as no value, so a property set to "" fails the filter just as an
		// unset one does.
		return value != null && value.length() > 0;
	}
}
