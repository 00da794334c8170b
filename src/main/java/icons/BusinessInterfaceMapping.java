/*
 * Maps business interfaces to the ArchiMateBusinessInterface element and figure type. Once the
 * base configuration is done, the interface figure takes a shape code chosen by name.
 */
package icons;

public class BusinessInterfaceMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateBusinessInterface";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessInterface";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessInterfaceFigure) {
        	BusinessInterfaceFigure businessInterfaceFigure = (BusinessInterfaceFigure) figure;
        	// Shape code 2 is used only when the name matches "Business Interface (box)"; all
        	// other names fall to shape code 3.
        	if (element.hasName("Business Interface (box)"))
        		businessInterfaceFigure.setShape(2);        		
        	else
        		businessInterfaceFigure.setShape(3);          	
        }
	}

}
