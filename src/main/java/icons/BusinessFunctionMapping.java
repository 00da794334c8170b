/*
 * Maps business functions to the ArchiMateBusinessFunction element and figure type. After the base
 * configuration, the function figure's shape code is picked from one of three name cases.
 */
package icons;

public class BusinessFunctionMapping extends ElementMapping {
	@Override
	protected String getElementName() {
		return "ArchiMateBusinessFunction";
	}

	@Override
	protected String getFigureName() {
		return "ArchiMateBusinessFunction";
	}

	@Override
	protected void configureFigure(ModelElement element, ModelRepository repository, DiagramElement diagram, ComponentState figure, ModelElement2 modelElement, MappingContext context) {
		super.configureFigure(element, repository, diagram, figure, modelElement, context);
        if (figure instanceof BusinessFunctionFigure) {
        	BusinessFunctionFigure businessFunctionFigure = (BusinessFunctionFigure) figure;

            
        	// Either "(box)" name or "Business Function#" gives shape code 2, "(chevron)" gives 3
        	// and anything else gives 4. The checks run in that order, so the first match wins.
        	if (element.hasName("Business Function (box)") || element.hasName("Business Function#"))
        		businessFunctionFigure.setShape(2);
        	else if (element.hasName("Business Function (chevron)"))
        		businessFunctionFigure.setShape(3);
        	else
        		businessFunctionFigure.setShape(4);        		
        }
	}

}
