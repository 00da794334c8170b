/*
 * Maps business actors to the ArchiMateBusinessActor element and figure type. After the base
 * configuration, the element's name picks the actor figure's shape code.
 */
package icons;

public class BusinessActorMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateBusinessActor";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessActor";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessActorFigure) {
        	BusinessActorFigure businessActorFigure = (BusinessActorFigure) figure;
        	// "Business Actor (box)" selects shape code 2; every other name, and figures of other
        	// classes, keep to the else path or are skipped.
        	if (element.hasName("Business Actor (box)"))
        		businessActorFigure.setShape(2);
        	else
        		businessActorFigure.setShape(3);        		
        }
	}

}
