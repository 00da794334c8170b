/*
 * Maps business interactions to the ArchiMateBusinessInteraction element and figure type. After
 * the base configuration, the interaction figure's shape code follows from the element's name.
 */
package icons;

public class BusinessInteractionMapping extends ElementMapping {
	@Override
	protected String getElementName() {
		return "ArchiMateBusinessInteraction";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessInteraction";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessInteractionFigure) {
        	BusinessInteractionFigure businessInteractionFigure = (BusinessInteractionFigure) figure;
        	// "Business Interaction (box)" yields shape code 2 and every other name yields 3;
        	// figures that are not a BusinessInteractionFigure are left unchanged.
        	if (element.hasName("Business Interaction (box)"))
            	businessInteractionFigure.setShape(2);
        	else
            	businessInteractionFigure.setShape(3);        		
        }
	}

}
