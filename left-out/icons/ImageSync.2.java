/*
 * Synchronises an ImageElement node with its ImageModel in both directions, on top of what
 * NodeSync does; both directions call super first. pullState copies the node's transform into the
 * model and makes sure the model has a SelectionModel, recording an undo edit for each value it
 * changes. pushState writes the model's transform into the node's transform, pushes the
 * SelectionModel back through TransformMatrixSync, then calls elem.f().
 */
package icons;

import java.awt.geom.AffineTransform;

/**
* An adapter that synchronizes an image with its model.
*/
class
ImageSync

    extends NodeSync
{
    
    //----------------------------------------------------------------
    //  Adapter methods
    //----------------------------------------------------------------
    
    
    // VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        // Fetched once; when it is null, changes are still applied but no edits are recorded.
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        ImageModel model2 = (ImageModel)model;
        ImageElement elem = (ImageElement)node;
        
        // t1 is a copy of the transform object returned by elem.e().a(), made here before it is
        // compared or stored.
        AffineTransform t1 = new AffineTransform(elem.e().a());
        
        // Only a differing transform is stored, so an unchanged node adds no undo entry.
        if (!valuesEqual(model2.e(), t1)) {
            if (manager != null) {
                // The edit is built from model2 before the new transform is set.
                Edit edit = new ViewEEdit(model2);
                manager.record(edit);
            }
            model2.a(t1);
        }
        
        // A missing SelectionModel is created and attached before the nested pull fills it.
        SelectionModel f = model2.f();
        if (f == null)
            f = new SelectionModel();
        if (!valuesEqual(model2.f(), f)) {
            if (manager != null) {
                Edit edit = new ViewFEdit(model2);
                manager.record(edit);
            }
            model2.a(f);
        }
        TransformMatrixSync adapt2 = new TransformMatrixSync();
        adapt2.pullState(elem.a(), f);
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);
        
        ImageModel model2 = (ImageModel)model;
        ImageElement elem = (ImageElement)node;
        
        // No comparison or undo recording happens in this direction; the model's values are
        // written every time.
        AffineTransform t1 = model2.e();
        // setTransform copies the matrix values into the node's existing transform instead of
        // replacing that object.
        elem.e().a().setTransform(t1);
        
        TransformMatrixSync adapt2 = new TransformMatrixSync();
        adapt2.pushState(elem.a(), model2.f());
        
        // elem.f() runs only after both the transform and the selection have been pushed.
        elem.f();
    }
    
    
}
