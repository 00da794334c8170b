/*
 * Maps message flows to the BPMessageFlow type, using the base ElementMapping behaviour with no
 * extra figure settings.
 */
package icons;

public class BpmnMessageFlowMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "BPMessageFlow";
	}
}
