/*
 * Writes conditionType as the int code ValueMappings gives for the entered name; any other
 * property is written by the inherited logic.
 */
package icons;

public class ConditionTypeWriteHandler extends AbstractWriteHandler {
	@Override
	protected void writeProperty(String value, ModelProperty property, 
		NodeAttribute parent) {
		String propertyName = property.getName();
		if ("conditionType".equals(propertyName)) {
			((IntProperty)property).setValue(
				ValueMappings.transitionConditionCode(value));
		} else {
			super.writeProperty(value, property, parent);
		}
	}
}
