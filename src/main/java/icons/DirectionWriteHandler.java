/*
 * Stores an entered direction name as its ValueMappings int code; other properties are written by
 * the inherited logic.
 */
package icons;

public class DirectionWriteHandler extends AbstractWriteHandler {
	@Override
	protected void writeProperty(String value, ModelProperty property, 
		NodeAttribute parent) {
		String propertyName = property.getName();
		if ("direction".equals(propertyName)) {
			((IntProperty)property).setValue(
				ValueMappings.flowDirectionCode(value));
		} else {
			super.writeProperty(value, property, parent);
		}
	}
	
}
