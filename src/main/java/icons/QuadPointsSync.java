/*
 * Maps four GridModel points to indices 1 to 4 of a PointListValue: a to 1, d to 2, c to 3 and b
 * to 4. pushState wraps each model point in a PointConverter and stores it at its index; pullState
 * reads each index back as a Point2D and updates the matching model point, recording a Grid edit,
 * when it differs.
 */
package icons;

import java.awt.geom.Point2D;

/**
* An adapter that synchronizes four indexed points with its model.
*/
class
QuadPointsSync

    extends EqualityBase
{
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    public void
    pushState(Object value, Object model) {
        GridModel model2 = (GridModel)model;
        PointListValue value2 = (PointListValue)value;
        
        PointConverter a = new PointConverter(model2.a());
        // Only indices 1 to 4 are written here; index 0 is not touched by either method.
        value2.a(1, a);
        
        PointConverter c = new PointConverter(model2.c());
        value2.a(3, c);
        
        PointConverter b = new PointConverter(model2.b());
        value2.a(4, b);
        
        PointConverter d = new PointConverter(model2.d());
        value2.a(2, d);
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    public void
    pullState(Object value, Object model) {
        UndoManager manager = UndoManager.getEditable();
        GridModel model2 = (GridModel)model;
        PointListValue value2 = (PointListValue)value;
        
        // pullState handles index 2 before index 4, unlike pushState, so changes are recorded in
        // the order a, c, d, b.
        Point2D a1 = PointConverter.toPoint2D(value2.d(1));
        if (!valuesEqual(model2.a(), a1)) {
            if (manager != null) {
                Edit edit = new GridAEdit(model2);
                manager.record(edit);
            }
            model2.a(a1);
        }
        
        Point2D c1 = PointConverter.toPoint2D(value2.d(3));
        if (!valuesEqual(model2.c(), c1)) {
            if (manager != null) {
                Edit edit = new GridCEdit(model2);
                manager.record(edit);
            }
            model2.c(c1);
        }
        
        Point2D d1 = PointConverter.toPoint2D(value2.d(2));
        if (!valuesEqual(model2.d(), d1)) {
            if (manager != null) {
                Edit edit = new GridDEdit(model2);
                manager.record(edit);
            }
            model2.d(d1);
        }
        
        Point2D b1 = PointConverter.toPoint2D(value2.d(4));
        if (!valuesEqual(model2.b(), b1)) {
            if (manager != null) {
                Edit edit = new GridBEdit(model2);
                manager.record(edit);
            }
            model2.b(b1);
        }
    }
}
