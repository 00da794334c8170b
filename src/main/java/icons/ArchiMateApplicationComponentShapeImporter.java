/*
 * Maps shapes to the ArchiMate application component element and uses one string for both the
 * element name and the name field. Once the inherited attributes are applied, it picks a figure
 * style from the shape's name.
 */
package icons;

public class ArchiMateApplicationComponentShapeImporter extends ElementMapping {

	protected String getElementName() {
		return "ArchiMateApplicationComponent";
	}

	@Override
	protected String getNameField() {
		return "ArchiMateApplicationComponent";
	}

	/**
	 * Chooses the figure style 2 for the box shape and 3 otherwise.
	 */
	@Override
	protected void applyAttributes(ModelElement modelElement, ModelRepository model,
			DiagramElement3 sheetElement, ComponentState state, ModelElement2 element,
			ShapeOptions instance) {
		super.applyAttributes(modelElement, model, sheetElement, state, element, instance);
		// The style is set only when the state has the matching component type; other states keep
		// their style.
		if (state instanceof ArchiMateApplicationComponentState) {
			ArchiMateApplicationComponentState bpmnElement = (ArchiMateApplicationComponentState) state;
			if (modelElement.hasName("Application Component (box)")) {
				bpmnElement.setFigureStyle(2);
			} else {
				bpmnElement.setFigureStyle(3);
			}
		}
	}
}
