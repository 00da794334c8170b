/*
 * Stores processType text as its ValueMappings visibility code and status text as its state code
 * in the int property; other properties go to the inherited writer.
 */
package icons;

public class ProcessStatusWriteHandler extends AbstractWriteHandler {
	@Override
	protected void writeProperty(
		String value, ModelProperty property, NodeAttribute parent) {
		String propertyName = property.getName();
		if ("processType".equals(propertyName)) {
			((IntProperty)property).setValue(ValueMappings.visibilityCode(
					value));
		} else if ("status".equals(propertyName)) {
			((IntProperty)property).setValue(ValueMappings.stateCode(value));
		} else {
			super.writeProperty(value, property, parent);
		}
	}
	
}
