/*
 * Maps business services to the ArchiMateBusinessService element and figure type. After the base
 * configuration, the element's name determines the service figure's shape code.
 */
package icons;

public class BusinessServiceMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateBusinessService";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessService";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessServiceFigure) {
        	BusinessServiceFigure businessServiceFigure = (BusinessServiceFigure) figure;
            
        	// The name "Business Service (box)" yields shape code 2; every other name, including
        	// an empty one, yields shape code 3.
        	if (element.hasName("Business Service (box)"))
        		businessServiceFigure.setShape(2);        		
        	else
        		businessServiceFigure.setShape(3);          		        		
        }
	}

}
