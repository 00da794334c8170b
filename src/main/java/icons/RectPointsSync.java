/*
 * Adds four Point2D values to the StrokeStyleAdapter step, moving them between a RectPoints node
 * and a PathModel. pullState compares each node point with its model getter and, on a difference,
 * records a Path edit before calling the model setter; pushState sends the points back, passing
 * two as x and y pairs and two as Point2D objects.
 */
package icons;

import java.awt.geom.Point2D;

/**
* An adapter that synchronizes four points of a shape with its model.
*/
class
RectPointsSync

    extends StrokeStyleAdapter
{
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        PathModel model2 = (PathModel)model;
        RectPoints node2 = (RectPoints)node;
        
        // Pairs used on pull: node i() with model f(), j() with i(), l() with h(), and k() with
        // g(); pushState uses the same model getters.
        Point2D f = node2.i();
        if (!valuesEqual(model2.f(), f)) {
            if (manager != null) {
                Edit edit = new PathFEdit(model2);
                manager.record(edit);
            }
            model2.a(f);
        }
        
        Point2D i = node2.j();
        if (!valuesEqual(model2.i(), i)) {
            if (manager != null) {
                Edit edit = new PathIEdit(model2);
                manager.record(edit);
            }
            model2.d(i);
        }
        
        Point2D h = node2.l();
        if (!valuesEqual(model2.h(), h)) {
            if (manager != null) {
                Edit edit = new PathHEdit(model2);
                manager.record(edit);
            }
            model2.c(h);
        }
        
        Point2D g = node2.k();
        if (!valuesEqual(model2.g(), g)) {
            if (manager != null) {
                Edit edit = new PathGEdit(model2);
                manager.record(edit);
            }
            model2.b(g);
        }
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);
        
        PathModel model2 = (PathModel)model;
        RectPoints node2 = (RectPoints)node;
        
        // Each model point is dereferenced or passed on directly, so all four must be non-null
        // when pushing.
        Point2D p = model2.f();
        node2.a(p.getX(), p.getY());
        
        Point2D q = model2.i();
        node2.b(q);
        
        Point2D r = model2.h();
        node2.a(r);
        
        Point2D s = model2.g();
        node2.c(s.getX(), s.getY());
    }
}
