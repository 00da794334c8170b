/*
 * Copies four double values between a Bounds node and a BoundsModel in both directions. pullState
 * reads each node value, compares it with a model getter through the inherited valuesEqual, and
 * only on a difference records an undo edit and then calls a model setter. pushState copies model
 * getters straight onto node setters with no comparison. Both first call the NoOpSync methods,
 * which are empty.
 */
package icons;

/**
* An adapter that synchronizes an item with its model.
*/
class
BoundsSync2

    extends NoOpSync
{
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        // Fetched once, before any value changes; when it is null, differing values are still
        // written to the model but no edit is recorded.
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        Bounds bounds = (Bounds)node;
        BoundsModel bounds2 = (BoundsModel)model;
        
        double e = bounds.e();
        // The edit is built and recorded before the setter below runs, so at that moment the model
        // still holds its previous value.
        if (!valuesEqual(bounds2.d(), e)) {
            if (manager != null) {
                Edit edit = new ScaleDEdit(bounds2);
                manager.record(edit);
            }
            bounds2.c(e);
        }
        
        double f = bounds.f();
        if (!valuesEqual(bounds2.e(), f)) {
            if (manager != null) {
                Edit edit = new ScaleEEdit(bounds2);
                manager.record(edit);
            }
            bounds2.d(f);
        }
        
        double g = bounds.d();
        if (!valuesEqual(bounds2.f(), g)) {
            if (manager != null) {
                Edit edit = new ScaleFEdit(bounds2);
                manager.record(edit);
            }
            bounds2.e(g);
        }
        
        double h = bounds.c();
        if (!valuesEqual(bounds2.g(), h)) {
            if (manager != null) {
                Edit edit = new ScaleGEdit(bounds2);
                manager.record(edit);
            }
            bounds2.f(h);
        }
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);
        
        Bounds bounds = (Bounds)node;
        BoundsModel bounds2 = (BoundsModel)model;
        
        // Every push calls all four node setters, even for values that have not changed.
        bounds.c(bounds2.d());
        bounds.d(bounds2.e());
        bounds.b(bounds2.f());
        bounds.a(bounds2.g());
    }
}
