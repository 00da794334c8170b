/*
 * Splits a node shape's name at its first colon before the base mapping runs, keeping the left
 * part as the name and the right part as the label.
 */
package icons;

public class LabeledNodeHandler extends LabeledNodeBase {
    /**
     * Carries a value from applyShape to getLabel, so getLabel returns the label of the last shape
     * applied.
     */
    private String label;

    @Override
    protected String getTypeName() {
        return "Node";
    }

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element, LayoutContext layoutContext) {
        // A name of the form "name : label" is split into the name and the label.
        String name = shapeElem.getName();
        label = null;
        if (name != null) {
            int index = name.indexOf(":");
            if (index != -1) {
                // For example, "web : Server" gives the name "web" and the label "Server", while a
                // name with no colon leaves the label null.
                label = name.substring(index + 1).trim();
                String stereo = name.substring(0, index).trim();
                shapeElem.setName(stereo);
            }
        }
        super.applyShape(shapeElem, repository, diagramPart, componentState, element, layoutContext);
    }

    @Override
    protected String getLabel() {
        return label;
    }
}
