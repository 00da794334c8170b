/*
 * Maps System shapes, then gives the element a name generated by LabelUtils from the repository.
 */
package icons;

/**
 * Visio import part for UML system elements.
 */
public class SystemHandler extends ElementMapping {

    @Override
    protected String getElementName() {
        return "System";
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element,
                              LayoutContext layoutContext) {
        super.applyShape(shapeElem, repository, diagramPart, componentState, element, layoutContext);
        // This runs after the base mapping and replaces whatever name the element held at that
        // point.
        element.setName(LabelUtils.generateName(repository, element, null));
    }
}
