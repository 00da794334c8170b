/*
 * Reads sub-processes. processType is named through the visibility mapping and status through the
 * state mapping, and other properties are inherited. Every element must be a BpSubProcess for the
 * cast.
 */
package icons;

public class ProcessStatusReadHandler extends AbstractReadHandler {
	
	@Override
	protected String readValue(NodeAttribute attribute, 
			ModelElement2 modelElement, String namePrefix, ModelRepository rep) {
		String propertyName = attribute.getName();
		BpSubProcess t = (BpSubProcess)modelElement;
		if ("processType".equals(propertyName)) {
			return ValueMappings.visibilityName(t.getProcessType());
		} else if ("status".equals(propertyName)) {
			return ValueMappings.stateName(t.getStatus());
		} else {
			return super.readValue(attribute, modelElement, namePrefix, rep);
		}
	}
	
}
