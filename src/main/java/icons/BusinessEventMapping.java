/*
 * Maps business events to the ArchiMateBusinessEvent element and figure type. After the base
 * configuration, the element's name decides the event figure's shape code.
 */
package icons;

public class BusinessEventMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateBusinessEvent";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessEvent";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessEventFigure) {
        	BusinessEventFigure businessEventFigure = (BusinessEventFigure) figure;
        	// The name "Business Event (box)" yields shape code 2 and any other name yields 3;
        	// this runs only for a BusinessEventFigure.
        	if (element.hasName("Business Event (box)"))
        		businessEventFigure.setShape(2);
        	else
        		businessEventFigure.setShape(3);        		
        }
	}

}
