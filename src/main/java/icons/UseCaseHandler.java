/*
 * Maps shapes to UseCase elements through the BPMN base mapping.
 */
package icons;

public class UseCaseHandler extends BpmnElementMapping {

    @Override
    protected String getElementName() {
        return "UseCase";
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element, LayoutContext layoutContext) {
        // This override only delegates, so it behaves exactly like the inherited method.
        super.applyShape(shapeElem, repository, diagramPart, componentState, element, layoutContext);
    }
}
