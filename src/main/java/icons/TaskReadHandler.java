/*
 * Reads tasks by turning the int codes of taskType, loopType, processType and status into names
 * through ValueMappings; processType uses the visibility mapping and status the state mapping.
 * Other properties are inherited, and every element must be a BpTask.
 */
package icons;

public class TaskReadHandler extends AbstractReadHandler {
	
	@Override
	protected String readValue(NodeAttribute attribute, 
			ModelElement2 modelElement, String namePrefix, ModelRepository rep) {
		String propertyName = attribute.getName();
		BpTask t = (BpTask)modelElement;
		if ("taskType".equals(propertyName)) {
			return ValueMappings.taskTypeName(t.getTaskType());
		} else if ("loopType".equals(propertyName)) {
			return ValueMappings.loopTypeName(t.getLoopType());
		} else if ("processType".equals(propertyName)) {
			return ValueMappings.visibilityName(t.getProcessType());
		} else if ("status".equals(propertyName)) {
			return ValueMappings.stateName(t.getStatus());
		} else {
			return super.readValue(attribute, modelElement, namePrefix, rep);
		}
	}
	
}
