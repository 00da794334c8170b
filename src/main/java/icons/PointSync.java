/*
 * Moves a single anchor point between a PointNode and a PointModel: pushState splits the model's
 * Point2D into x and y for the node, and pullState converts the node's point and replaces the
 * model point only when it differs, recording an AnchorAEdit first.
 */
package icons;

import java.awt.geom.Point2D;

/**
* An adapter that synchronizes a point with its model.
*/
class
PointSync

    extends EqualityBase
{
    
    //----------------------------------------------------------------
    //  Adapter methods
    //----------------------------------------------------------------
    
    
    // VALUE MODEL -> VALUE OBJECT
    
    public void
    pushState(Object node, Object model) {
        PointModel model2 = (PointModel)model;
        // p is dereferenced at once, so the model point must be non-null when pushing.
        Point2D p = model2.a();
        double x = p.getX(), y = p.getY();
        PointNode node2 = (PointNode)node;
        node2.a(x, y);
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    public void
    pullState(Object node, Object model) {
        UndoManager manager = UndoManager.getEditable();
        // The node point goes through PointConverter so it is compared and stored as a Point2D.
        Point2D a = PointConverter.toPoint2D(((PointNode)node).c());
        PointModel model2 = (PointModel)model;
        if (!valuesEqual(model2.a(), a)) {
            if (manager != null) {
                Edit edit = new AnchorAEdit(model2);
                manager.record(edit);
            }
            model2.a(a);
        }
    }
}
