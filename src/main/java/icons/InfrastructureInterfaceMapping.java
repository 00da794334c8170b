/*
 * Maps infrastructure interfaces to the ArchiMateInfrastructureInterface element and figure type.
 * After the base configuration, the element's name chooses the interface figure's shape code.
 */
package icons;

public class InfrastructureInterfaceMapping extends ElementMapping {
	@Override
	protected String getElementName() {
		return "ArchiMateInfrastructureInterface";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateInfrastructureInterface";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof InfrastructureInterfaceFigure) {
        	InfrastructureInterfaceFigure infrastructureInterfaceFigure = (InfrastructureInterfaceFigure) figure;
        	// Only "Infrastructure Interface (box)" gives shape code 2; all other names give 3,
        	// and other figure classes are left unchanged.
        	if (element.hasName("Infrastructure Interface (box)"))
        		infrastructureInterfaceFigure.setShape(2);
        	else
        		infrastructureInterfaceFigure.setShape(3);        		
        }
	}
}
