/*
 * Maps infrastructure services to the ArchiMateInfrastructureService element and figure type. Its
 * configureFigure only delegates to the base class, so no shape code is chosen here.
 */
package icons;

public class InfrastructureServiceMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateInfrastructureService";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateInfrastructureService";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
	}

}
