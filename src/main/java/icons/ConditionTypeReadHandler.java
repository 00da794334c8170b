/*
 * Reads sequence flows. conditionType is shown as the name ValueMappings gives its code, and other
 * properties use the inherited reader. The cast runs first, so every element must be a
 * UmlSequenceFlow.
 */
package icons;

public class ConditionTypeReadHandler extends AbstractReadHandler {
	@Override
	protected String readValue(
		NodeAttribute attribute, ModelElement2 modelElement,
		String namePrefix, ModelRepository rep) {
		UmlSequenceFlow flow = (UmlSequenceFlow)modelElement;
		String propertyName = attribute.getName();
		if ("conditionType".equals(propertyName)) {
			return ValueMappings
				.transitionConditionName(flow.getConditionType());
		} else {
			return super.readValue(attribute, modelElement, namePrefix, rep);
		}
	}
}
