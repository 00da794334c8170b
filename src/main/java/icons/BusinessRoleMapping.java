/*
 * Maps business roles to the ArchiMateBusinessRole element and figure type. After the base
 * configuration has run, the role figure's shape code is set from the element's name.
 */
package icons;

public class BusinessRoleMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateBusinessRole";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessRole";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessRoleFigure) {
        	BusinessRoleFigure businessRoleFigure = (BusinessRoleFigure) figure;
        	// "Business Role (box)" sets shape code 2 and any other name sets 3; other figure
        	// classes are skipped.
        	if (element.hasName("Business Role (box)"))
        		businessRoleFigure.setShape(2);        		
        	else
        		businessRoleFigure.setShape(3);           	
        }
	}

}
