/*
 * Maps an element whose model and shape type is the name the subclass's getTypeName() returns, and
 * writes the subclass's label onto the figure after the base mapping has configured it.
 */
package icons;

/**
 * An element mapping of nodes that show a label beside their name: the element and shape type is
 * the type name a subclass gives, and after the base configuration the figure gets the subclass's
 * label, when it has one.
 */
public abstract class LabeledNodeBase extends BpmnElementMapping {

    /** The model and shape type the element becomes. */
    protected abstract String getTypeName();

    /** The label shown on the figure, or null to show the name. */
    protected String getLabel() {
        return null;
    }

    @Override
    protected String getElementName() {
        return getTypeName();
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
            ComponentState componentState, ModelElement2 element, LayoutContext layoutContext) {
        // The base configuration runs first and the label is written afterwards, so the label is
        // the last value set on the figure.
        super.applyShape(shapeElem, repository, diagramPart, componentState, element, layoutContext);
        String label = getLabel();
        // Nothing is written when there is no figure state, or when getLabel returns null or an
        // empty string, as its default does.
        if (componentState != null && label != null && label.length() > 0) {
            componentState.setLabel(label);
        }
    }
}
