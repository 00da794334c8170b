/*
 * Maps locations to the ArchiMateLocation element and figure type. After the base configuration,
 * the location figure's shape code is chosen from the element's name.
 */
package icons;

public class LocationMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateLocation";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateLocation";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof LocationFigure) {
        	LocationFigure locationFigure = (LocationFigure) figure;
        	// "Location (box)" gives shape code 2 and any other name gives 3; the step runs only
        	// for a LocationFigure.
        	if (element.hasName("Location (box)"))
        		locationFigure.setShape(2);        		
        	else
        		locationFigure.setShape(3);        		        		
        }
	}

}
