/*
 * Maps data objects to BPDataObject. On ArchiMate diagrams they become ArchiMateDataObject
 * instead, and every other diagram type uses the inherited resolution.
 */
package icons;

public class BpmnDataObjectMapping extends BpmnElementMapping {

	@Override
	protected String getElementName() {
		return "BPDataObject";
	}

	@Override
	protected TypeMapping resolveMapping(ModelElement element, String diagramType) {
		if ("ArchiMateDiagram".equals(diagramType)) {
			return new TypeMapping("ArchiMateDataObject", "ArchiMateDataObject");
		}
		return super.resolveMapping(element, diagramType);
	}

}
