/*
 * Maps system software to the ArchiMateSystemSoftware element and figure type. Once the base
 * configuration has run, the element's name sets the figure's shape code.
 */
package icons;

public class SystemSoftwareMapping extends ElementMapping {

	@Override
	protected String getElementName() {
		return "ArchiMateSystemSoftware";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateSystemSoftware";
	}
	
	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof SystemSoftwareFigure) {
        	SystemSoftwareFigure systemSoftwareFigure = (SystemSoftwareFigure) figure;
        	// A "System Software (box)" name selects shape code 2; all other names select 3, and
        	// other figure classes are left unchanged.
        	if (element.hasName("System Software (box)"))
        		systemSoftwareFigure.setShape(2);
        	else
        		systemSoftwareFigure.setShape(3);        		
        }
	}

}
