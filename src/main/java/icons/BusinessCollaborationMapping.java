/*
 * Maps business collaborations to the ArchiMateBusinessCollaboration element and figure type. Once
 * the base configuration has run, the collaboration figure gets a shape code chosen by the
 * element's name.
 */
package icons;

public class BusinessCollaborationMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateBusinessCollaboration";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessCollaboration";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessCollaborationFigure) {
        	BusinessCollaborationFigure businessCollaborationFigure = (BusinessCollaborationFigure) figure;
        	// Only the "Business Collaboration (box)" name gives shape code 2; all other names
        	// give shape code 3. Figures of another class are left unchanged.
        	if (element.hasName("Business Collaboration (box)"))
        		businessCollaborationFigure.setShape(2);        		
        	else
        		businessCollaborationFigure.setShape(3);           	
        }
	}

}
