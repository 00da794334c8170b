/*
 * Shape whose duplicates start without result elements, and which reports itself as special.
 */
package icons;

public class ResultShape extends ResultShapeBase {

    @Override
    public ClassFigure duplicate() {
        ClassFigure figure = super.duplicate();

        // Remove the result elements from the copy
        ModelElement2 me = figure.getModelElement();
        MetaModelElementCollection resultRole = me.getModelPropertyAsMetaModelElementCollection("result");
        if (resultRole != null) {
            // Removal runs over an array snapshot, so the collection is not changed while it is
            // being iterated; afterwards the "result" property itself is set to null.
            ModelElement2[] results = resultRole.toMetaModelElementArray();
            for (ModelElement2 result : results) {
                resultRole.removeMetaModelElement(result);
            }
            me.setModelPropertyAsMetaModelElement("result", null);
        }

        return figure;
    }

    @Override
    public boolean isSpecialShape() {
        return true;
    }
}
