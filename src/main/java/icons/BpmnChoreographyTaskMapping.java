/*
 * Maps choreography task elements to the BPChoreographyTask element and figure type, with no
 * further configuration.
 */
package icons;

public class BpmnChoreographyTaskMapping extends BpmnElementMapping {

	@Override
	protected String getElementName() {
		return "BPChoreographyTask";
	}

	@Override
	protected String getFigureName() {
		return "BPChoreographyTask";
	}
}
