/*
 * Maps devices to the ArchiMateDevice element and figure type. After the base configuration, the
 * device figure's shape code is chosen from the element's name.
 */
package icons;

public class DeviceMapping extends ElementMapping {
	@Override
	protected String getElementName() {
		return "ArchiMateDevice";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateDevice";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof DeviceFigure) {
        	DeviceFigure deviceFigure = (DeviceFigure) figure;
        	// Any of the three listed names, including " Device (3d" exactly as written, gives
        	// shape code 2; every other name gives 3.
        	if (element.hasName("Device (box)") || element.hasName("Device (3d)") || element.hasName(" Device (3d"))
        		deviceFigure.setShape(2);
        	else
        		deviceFigure.setShape(3);        		
        }
	}

}
