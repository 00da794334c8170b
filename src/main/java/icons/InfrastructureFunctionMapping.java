/*
 * Maps infrastructure functions to the ArchiMateInfrastructureFunction element and figure type.
 * After the base configuration, the element's name picks the function figure's shape code.
 */
package icons;

public class InfrastructureFunctionMapping extends ElementMapping {
	@Override
	protected String getElementName() {
		return "ArchiMateInfrastructureFunction";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateInfrastructureFunction";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof InfrastructureFunctionFigure) {
        	InfrastructureFunctionFigure infrastructureFunctionFigure = (InfrastructureFunctionFigure) figure;
        	// "Infrastructure Function (box)" gives shape code 2; every other name gives shape
        	// code 4, and no name here selects code 3.
        	if (element.hasName("Infrastructure Function (box)"))
        		infrastructureFunctionFigure.setShape(2);
        	else
        		infrastructureFunctionFigure.setShape(4);        		
        }
	}

}
