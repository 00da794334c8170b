/*
 * Maps shapes to the ArchiMate application service element and uses one string for both names.
 * Unlike its siblings, it sets no figure style: applyAttributes only delegates to the inherited
 * step.
 */
package icons;

public class ArchiMateApplicationServiceShapeImporter extends ElementMapping {

	protected String getElementName() {
		return "ArchiMateApplicationService";
	}

	@Override
	protected String getNameField() {
		return "ArchiMateApplicationService";
	}

	@Override
	protected void applyAttributes(ModelElement modelElement, ModelRepository model,
			DiagramElement3 sheetElement, ComponentState state, ModelElement2 element,
			ShapeOptions instance) {
		super.applyAttributes(modelElement, model, sheetElement, state, element, instance);
	}
}
