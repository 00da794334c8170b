/*
 * Extends BoundsSync2 with four int values and two double values exchanged between an IntBounds
 * node and an IntBoundsModel. Each direction first runs the BoundsSync2 step, whose casts require
 * the same objects to also be a Bounds and a BoundsModel. pullState writes only values that differ
 * and records a Ruler edit for each change when an UndoManager is editable; pushState copies all
 * six unconditionally.
 */
package icons;

/**
* An adapter that synchronizes an item with its model.
*/
class
IntBoundsSync

    extends BoundsSync2
{
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        // Fetched before the superclass runs; the superclass fetches its own manager for its four
        // values.
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        IntBounds  bounds = (IntBounds)node;
        IntBoundsModel bounds2 = (IntBoundsModel)model;
        
        int l = bounds.l();
        if (!valuesEqual(bounds2.j(), l)) {
            if (manager != null) {
                Edit edit = new RulerJEdit(bounds2);
                manager.record(edit);
            }
            bounds2.c(l);
        }
        int m = bounds.m();
        if (!valuesEqual(bounds2.h(), m)) {
            if (manager != null) {
                Edit edit = new RulerHEdit(bounds2);
                manager.record(edit);
            }
            bounds2.a(m);
        }
        
        int n = bounds.n();
        if (!valuesEqual(bounds2.k(), n)) {
            if (manager != null) {
                Edit edit = new RulerKEdit(bounds2);
                manager.record(edit);
            }
            bounds2.d(n);
        }
        
        int o = bounds.o();
        if (!valuesEqual(bounds2.i(), o)) {
            if (manager != null) {
                Edit edit = new RulerIEdit(bounds2);
                manager.record(edit);
            }
            bounds2.b(o);
        }
        
        // The two doubles are checked after the four ints; each value is handled on its own, so
        // this order sets only the order in which edits are recorded.
        double A = bounds.j();
        if (!valuesEqual(bounds2.b(), A)) {
            if (manager != null) {
                Edit edit = new RulerBEdit(bounds2);
                manager.record(edit);
            }
            bounds2.b(A); 
        }
        
        double B = bounds.k();
        if (!valuesEqual(bounds2.a(), B)) {
            if (manager != null) {
                Edit edit = new RulerAEdit(bounds2);
                manager.record(edit);
            }
            bounds2.a(B);
        }
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        // The superclass values are pushed first, then the six values here.
        super.pushState(node, model);
        
        IntBounds  bounds = (IntBounds)node;
        IntBoundsModel bounds2 = (IntBoundsModel)model;
        
        bounds.a(bounds2.j());
        bounds.b(bounds2.h());
        bounds.c(bounds2.k());
        bounds.d(bounds2.i());
        bounds.e(bounds2.b());
        bounds.f(bounds2.a());
    }
}
