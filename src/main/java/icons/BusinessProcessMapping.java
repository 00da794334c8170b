/*
 * Maps business processes to the ArchiMateBusinessProcess element and figure type. After the base
 * configuration, the element's name chooses the process figure's shape code.
 */
package icons;

public class BusinessProcessMapping extends ElementMapping {
	@Override
	protected String getElementName() {
		return "ArchiMateBusinessProcess";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessProcess";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessProcessFigure) {
        	BusinessProcessFigure businessProcessFigure = (BusinessProcessFigure) figure;
        	// A "Business Process (box)" name gives shape code 2 and every other name gives 3;
        	// only a BusinessProcessFigure is touched.
        	if (element.hasName("Business Process (box)"))
            	businessProcessFigure.setShape(2);        		
        	else
            	businessProcessFigure.setShape(3);        		        		
        }
	}
}
