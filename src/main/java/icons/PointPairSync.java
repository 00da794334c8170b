/*
 * Adds two double values to the IntBoundsSync chain, moving them between a PointPairNode and a
 * PointPairModel. pullState runs the BoundsSync2 and IntBoundsSync steps first, then compares and
 * writes each value, recording a Zoom edit per change; pushState pushes the inherited values
 * before these two.
 */
package icons;

/**
* An adapter that synchronizes an item with its model.
*/
class
PointPairSync

    extends IntBoundsSync
{
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        // When no editable UndoManager exists, differing values are written without undo records.
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        PointPairNode  bounds = (PointPairNode)node;
        PointPairModel bounds2 = (PointPairModel)model;
        
        double p = bounds.p();
        if (!valuesEqual(bounds2.l(), p)) {
            if (manager != null) {
                Edit edit = new ZoomLEdit(bounds2);
                manager.record(edit);
            }
            bounds2.g(p);
        }
        
        double q = bounds.q();
        if (!valuesEqual(bounds2.m(), q)) {
            if (manager != null) {
                Edit edit = new ZoomMEdit(bounds2);
                manager.record(edit);
            }
            bounds2.h(q);
        }
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);
        
        PointPairNode  bounds = (PointPairNode)node;
        PointPairModel bounds2 = (PointPairModel)model;
        
        bounds.g(bounds2.l());
        bounds.h(bounds2.m());
    }
}
