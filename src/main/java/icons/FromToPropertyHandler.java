/*
 * from and to values are written with a FromToValidator checking the new ends; other properties
 * take the normal repository write.
 */
package icons;

public class FromToPropertyHandler extends AbstractWriteHandler {
	@Override
	protected void writeValue(NodeAttribute attribute,
		ModelRepository rep) {
		String propertyName = attribute.getName();
		if ("from".equals(propertyName) || "to".equals(propertyName)) {
			super.writeValue(
				attribute, new FromToValidator(this));
		} else {
			super.writeValue(attribute, rep);
		}
	}
}
