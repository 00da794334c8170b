/*
 * Synchronizes a ShapeElement with an ElementModel on top of the NodeSync base step. pullState
 * makes sure the model has fill, style and outline sub-models, creating empty ones when missing;
 * it delegates fill to FillStyleAdapter and style to TransformedShapeAdapter, then copies a
 * transform, five points, an int and a boolean from the element's TransformNode into the outline
 * model, recording an edit for each change. pushState runs the same delegation in reverse and
 * finally calls the element's a().
 */
package icons;

import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

/**
* An adapter that synchronizes an element with its model.
*/
class
ElementSync

    extends NodeSync
{
    
    //----------------------------------------------------------------
    //  Adapter methods
    //----------------------------------------------------------------
    
    
    // VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        // Fetched once for the whole pull; null means model writes happen without undo records.
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        ShapeElement elem = (ShapeElement)node;
        ElementModel model2 = (ElementModel)model;
        
        // f is the model's own fill, or a new FillModel when it has none; the new object is
        // compared and stored, so the fill adapter below always writes into a fill attached to the
        // model.
        FillModel f = model2.f();
        if (f == null)
            f = new FillModel();
        if (!valuesEqual(model2.f(), f)) {
            if (manager != null) {
                Edit edit = new DocShapeEdit(model2);
                manager.record(edit);
            }
            model2.a(f);
        }
        
        FillStyleAdapter adapt1 = new FillStyleAdapter();
        // The fill adapter runs only after f is attached, so whatever it writes lands in the
        // model's current fill.
        adapt1.pullState(elem.k(), f);
        
        StyleModel s = model2.ce();
        if (s == null)
            s = new StyleModel();
        if (!valuesEqual(model2.ce(), s)) {
            if (manager != null) {
                Edit edit = new DocStyleEdit(model2);
                manager.record(edit);
            }
            model2.a(s);
        }
        
        TransformedShapeAdapter  adapt2 = new TransformedShapeAdapter();
        adapt2.pullState(elem.j(), s);
        
        OutlineModel o = model2.e();
        if (o == null)
            o = new OutlineModel();
        if (!valuesEqual(model2.e(), o)) {
            if (manager != null) {
                Edit edit = new DocOutlineEdit(model2);
                manager.record(edit);
            }
            model2.a(o);
        }
        
        // Every outline field below is read from this transform node; o is non-null here because
        // of the step above.
        TransformNode k = elem.d();
        
        AffineTransform a = k.j();
        if (!valuesEqual(o.a(), a)) {
            if (manager != null) {
                Edit edit = new OutlineAEdit(o);
                manager.record(edit);
            }
            o.a(a);
        }
        
        // Node points are converted to Point2D before comparison so they can be checked against
        // and stored in the outline model.
        Point2D f1 = PointConverter.toPoint2D(k.c());
        if (!valuesEqual(o.b(), f1)) {
            if (manager != null) {
                Edit edit = new OutlineFEdit(o);
                manager.record(edit);
            }
            o.a(f1);
        }
        
        Point2D c1 = PointConverter.toPoint2D(k.d());
        if (!valuesEqual(o.c(), c1)) {
            if (manager != null) {
                Edit edit = new OutlineCEdit(o);
                manager.record(edit);
            }
            o.b(c1);
        }
        
        Point2D d1 = PointConverter.toPoint2D(k.e());
        if (!valuesEqual(o.d(), d1)) {
            if (manager != null) {
                Edit edit = new OutlineDEdit(o);
                manager.record(edit);
            }
            o.c(d1);
        }
        
        Point2D e1 = PointConverter.toPoint2D(k.a());
        if (!valuesEqual(o.e(), e1)) {
            if (manager != null) {
                Edit edit = new OutlineEEdit(o);
                manager.record(edit);
            }
            o.d(e1);
        }
        
        Point2D h1 = PointConverter.toPoint2D(k.b());
        if (!valuesEqual(o.f(), h1)) {
            if (manager != null) {
                Edit edit = new OutlineHEdit(o);
                manager.record(edit);
            }
            o.e(h1);
        }
        
        // The last two outline fields are an int and a boolean, compared and recorded the same way
        // as the points.
        int g = k.h();
        if (!valuesEqual(o.g(), g)) {
            if (manager != null) {
                Edit edit = new OutlineIEdit(o);
                manager.record(edit);
            }
            o.a(g);
        }
        
        boolean b = k.i();
        if (!valuesEqual(o.h(), b)) {
            if (manager != null) {
                Edit edit = new OutlineGEdit(o);
                manager.record(edit);
            }
            o.a(b);
        }
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);
        
        ShapeElement elem = (ShapeElement)node;
        ElementModel model2 = (ElementModel)model;
        
        FillStyleAdapter adapt1 = new FillStyleAdapter();
        // Unlike pullState, pushState creates no missing sub-models; the fill, style and outline
        // models are passed on or used as they are.
        adapt1.pushState(elem.k(), model2.f());
        
        TransformedShapeAdapter adapt2 = new TransformedShapeAdapter();
        TransformTarget node2 = elem.j();
        StyleModel model2a = model2.ce();
        adapt2.pushState(node2, model2a);
        
        // o is dereferenced directly below, so the outline model must already be set when pushing.
        OutlineModel o = model2.e();
        
        TransformNode k = elem.d();
        
        AffineTransform a = o.a();
        k.a(a);
        
        // The first three points go to the node as separate x and y values; the last two are
        // converted back through PointConverter.a.
        Point2D f = o.b();
        k.a(f.getX(), f.getY());
        
        Point2D c = o.c();
        k.b(c.getX(), c.getY());
        
        Point2D d = o.d();
        k.c(d.getX(), d.getY());
        
        Point2D e = o.e();
        k.a(PointConverter.a(e));
        
        Point2D h = o.f();
        k.b(PointConverter.a(h));
        
        int i = o.g();
        k.a(i);
        
        boolean g = o.h();
        k.a(g);
        
        // Called after every transform value has been set on the node.
        elem.a();
    }
    
    
}
