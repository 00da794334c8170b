/*
 * Maps shapes to the ArchiMate application function element and uses one string for both names.
 * After the inherited step, the box shape gets figure style 2; every other function shape gets 4
 * rather than the 3 its siblings use.
 */
package icons;

public class ArchiMateApplicationFunctionShapeImporter extends ElementMapping {

	protected String getElementName() {
		return "ArchiMateApplicationFunction";
	}

	@Override
	protected String getNameField() {
		return "ArchiMateApplicationFunction";
	}

	@Override
	protected void applyAttributes(ModelElement modelElement, ModelRepository model,
			DiagramElement3 sheetElement, ComponentState state, ModelElement2 element,
			ShapeOptions instance) {
		super.applyAttributes(modelElement, model, sheetElement, state, element, instance);
		// States of another type skip the style choice entirely.
		if (state instanceof ArchiMateApplicationFunctionState) {
			ArchiMateApplicationFunctionState bpmnElement = (ArchiMateApplicationFunctionState) state;
			if (modelElement.hasName("Application Function (box)")) {
				bpmnElement.setFigureStyle(2);
			} else {
				bpmnElement.setFigureStyle(4);
			}
		}
	}
}
