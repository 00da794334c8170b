/*
 * Names Realization as its element, but its applyShape never calls the base, so no shape data is
 * applied.
 */
package icons;

public class RealizationHandler extends ElementMapping {

    @Override
    protected void applyShape(ModelElement shapeElem, ModelRepository repository, DiagramElement3 diagramPart,
                              ComponentState componentState, ModelElement2 element3, LayoutContext layoutContext) {
        // intentionally empty
    }

    @Override
    protected String getElementName() {
        return "Realization";
    }

}
