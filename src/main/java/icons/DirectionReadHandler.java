/*
 * Reads flows. direction is shown as the name ValueMappings gives its code, and other properties
 * are inherited. The cast requires every element to be a UmlFlow.
 */
package icons;

public class DirectionReadHandler extends AbstractReadHandler {
	@Override
	protected String readValue(
		NodeAttribute attribute, ModelElement2 modelElement,
		String namePrefix, ModelRepository rep) {
		String propertyName = attribute.getName();	
		UmlFlow flow = (UmlFlow)modelElement;
		
		if ("direction".equals(propertyName)) {
			return ValueMappings.flowDirectionName(flow.getDirection());
		} else {
			return super.readValue(attribute, modelElement, namePrefix, rep);
		}
	}
	
}
