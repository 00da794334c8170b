/*
 * Maps shapes to the ArchiMate application interaction element and uses one string for both names.
 * After the inherited attributes, it chooses a figure style by the shape's name.
 */
package icons;

public class ArchiMateApplicationInteractionShapeImporter extends ElementMapping {

	protected String getElementName() {
		return "ArchiMateApplicationInteraction";
	}

	@Override
	protected String getNameField() {
		return "ArchiMateApplicationInteraction";
	}

	/**
	 * Chooses the figure style 2 for the box shape and 3 otherwise.
	 */
	@Override
	protected void applyAttributes(ModelElement modelElement, ModelRepository model,
			DiagramElement3 sheetElement, ComponentState state, ModelElement2 element,
			ShapeOptions instance) {
		super.applyAttributes(modelElement, model, sheetElement, state, element, instance);
		// The cast below is guarded, so a state of any other type passes through with its style
		// unchanged.
		if (state instanceof ArchiMateApplicationInteractionState) {
			ArchiMateApplicationInteractionState bpmnElement = (ArchiMateApplicationInteractionState) state;
			if (modelElement.hasName("Application Interaction (box)")) {
				bpmnElement.setFigureStyle(2);
			} else {
				bpmnElement.setFigureStyle(3);
			}
		}
	}
}
