/*
 * Maps choreography sub-process elements to the BPChoreographySubProcess element and figure type,
 * with no further configuration.
 */
package icons;

public class BpmnChoreographySubProcessMapping extends BpmnElementMapping {

	@Override
	protected String getElementName() {
		return "BPChoreographySubProcess";
	}

	@Override
	protected String getFigureName() {
		return "BPChoreographySubProcess";
	}
}
