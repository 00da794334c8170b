/*
 * Maps lifeline shapes to InteractionLifeLine elements, then adjusts each figure after the base
 * mapping.
 */
package icons;

/**
 * Element handler for UML sequence diagram lifelines.
 */
public class InteractionLifelineHandler extends BpmnElementMapping {

    @Override
    protected String getElementName() {
        return "InteractionLifeLine";
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element3,
                              LayoutContext layoutContext) {
        super.applyShape(shapeElem, repository, diagramPart, componentState, element3, layoutContext);
        ((ClassFigure) componentState).setLocked(true);
        ((ClassFigure) componentState).setAutoResize(false);
        // The figure is locked and auto resize is turned off, and its top is then set to 40
        // whatever position the shape gave.
        componentState.setY(40);
    }
}
