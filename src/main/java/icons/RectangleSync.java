/*
 * Exchanges six double values and one int between a RectangleNode and a RectangleModel, after the
 * empty NoOpSync step. pullState reads each node getter, compares it with a model getter and, when
 * different, records the matching Angle edit and calls a model setter; pushState writes the model
 * getters onto node setters without comparison. The getter and setter letters differ between the
 * two sides, so a new value needs its getter, setter and edit lined up in both methods.
 */
package icons;

/**
* An adapter that synchronizes an item with its model.
*/
class
RectangleSync

    extends NoOpSync
{
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        // Fetched once; null disables recording but not the model writes.
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        RectangleModel rect = (RectangleModel)model;
        RectangleNode rect2 = (RectangleNode)node;
        
        double g = rect2.g();
        if (!valuesEqual(rect.a(), g)) {
            if (manager != null) {
                Edit edit = new AngleAEdit(rect);
                manager.record(edit);
            }
            rect.a(g);
        }
        
        double h = rect2.h();
        if (!valuesEqual(rect.b(), h)) {
            if (manager != null) {
                Edit edit = new AngleBEdit(rect);
                manager.record(edit);
            }
            rect.b(h);
        }
        
        double d = rect2.d();
        if (!valuesEqual(rect.d(), d)) {
            if (manager != null) {
                Edit edit = new AngleDEdit(rect);
                manager.record(edit);
            }
            rect.c(d);
        }
        
        double f = rect2.f();
        if (!valuesEqual(rect.f(), f)) {
            if (manager != null) {
                Edit edit = new AngleFEdit(rect);
                manager.record(edit);
            }
            rect.e(f);
        }
        
        double e = rect2.e();
        if (!valuesEqual(rect.e(), e)) {
            if (manager != null) {
                Edit edit = new AngleEEdit(rect);
                manager.record(edit);
            }
            rect.d(e);
        }
        
        double i = rect2.i();
        if (!valuesEqual(rect.g(), i)) {
            if (manager != null) {
                Edit edit = new AngleGEdit(rect);
                manager.record(edit);
            }
            rect.f(i);
        }
        
        // The pull order g, h, d, f, e, i, j fixes the order in which edits are recorded.
        int j = rect2.j();
        if (!valuesEqual(rect.h(), j)) {
            if (manager != null) {
                Edit edit = new AngleHEdit(rect);
                manager.record(edit);
            }
            rect.a(j);
        }
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model)
    {
        super.pushState(node, model);
        
        RectangleModel rect = (RectangleModel)model;
        RectangleNode rect2 = (RectangleNode)node;
        
        // All seven node setters run on every push, in a fixed order, even for unchanged values.
        rect2.d(rect.a());
        rect2.e(rect.b());
        rect2.a(rect.d());
        rect2.c(rect.f());
        rect2.b(rect.e());
        rect2.f(rect.g());
        rect2.a(rect.h());
    }
}
