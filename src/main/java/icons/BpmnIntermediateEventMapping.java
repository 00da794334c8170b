/*
 * Maps intermediate events to the BPIntermediateEvent type and inherits all event handling from
 * BpmnEventMapping.
 */
package icons;

public class BpmnIntermediateEventMapping extends BpmnEventMapping {

	@Override
	protected String getElementName() {
		return "BPIntermediateEvent";
	}
}
