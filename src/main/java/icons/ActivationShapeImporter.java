/*
 * Maps shapes to the Activation element. After the inherited attribute step, it fixes the state's
 * bar width at 10.
 */
package icons;

public class ActivationShapeImporter extends ElementMapping {

	protected String getElementName() {
		return "Activation";
	}

	protected void applyAttributes(ModelElement modelElement,
			ModelRepository model, DiagramElement3 sheetElement, ComponentState state,
			ModelElement2 element, ShapeOptions instance) {
		super.applyAttributes(modelElement, model, sheetElement, state, element, instance);
		state.setBarWidth(10);
	}
}
