/*
 * Synchronizes a CanvasNode with a CanvasModel by delegating three parts: the style to
 * TransformedShapeAdapter, the fill to FillStyleAdapter and the layer to OffsetSync. pullState
 * first makes sure each sub-model exists, creating and storing an empty one with a recorded edit
 * when missing, and then pulls the node part into it; pushState passes the model's sub-models as
 * they are, in the same order.
 */
package icons;

/**
* An adapter that synchronizes an element with its model.
*/
class
StyleSync

    extends EqualityBase
{
    
    //----------------------------------------------------------------
    //  Adapter methods
    //----------------------------------------------------------------
    
    
    // VALUE MODEL -> VALUE OBJECT
    
    public void
    pushState(Object node, Object model) {
        CanvasNode elem = (CanvasNode)node;
        CanvasModel model2 = (CanvasModel)model;
        
        TransformedShapeAdapter adapt1 = new TransformedShapeAdapter();
        TransformTarget node2 = elem.b();
        StyleModel model2a = model2.a();
        // pushState makes no null check; each sub-model is handed to its delegate directly.
        adapt1.pushState(node2, model2a);
        
        FillStyleAdapter adapt2 = new FillStyleAdapter();
        FillStyleNode node3 = elem.d();
        FillModel model3 = model2.b();
        adapt2.pushState(node3, model3);
        
        OffsetSync adapt3 = new OffsetSync();
        ArrowNode node4 = elem.c();
        LayerModel model4 = model2.c();
        adapt3.pushState(node4, model4);
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    public void
    pullState(Object node, Object model) {
        UndoManager manager = UndoManager.getEditable();
        CanvasNode elem = (CanvasNode)node;
        CanvasModel model2 = (CanvasModel)model;
        
        // Each section follows the same order: resolve or create the sub-model, attach it to the
        // canvas model, then let the delegate fill it, so the delegate writes into the attached
        // object.
        StyleModel s = model2.a();
        if (s == null)
            s = new StyleModel();
        if (!valuesEqual(model2.a(), s)) {
            if (manager != null) {
                Edit edit = new StyleAEdit(model2);
                manager.record(edit);
            }
            model2.a(s);
        }
        
        TransformedShapeAdapter adapt1 = new TransformedShapeAdapter();
        TransformTarget node2 = elem.b();
        adapt1.pullState(node2, s);
        
        FillModel f = model2.b();
        if (f == null)
            f = new FillModel();
        if (!valuesEqual(model2.b(), f)) {
            if (manager != null) {
                Edit edit = new ShapeBEdit(model2);
                manager.record(edit);
            }
            model2.a(f);
        }
        
        FillStyleAdapter adapt2 = new FillStyleAdapter();
        FillStyleNode node3 = elem.d();
        adapt2.pullState(node3, f);
        
        LayerModel t = model2.c();
        if (t == null)
            t = new LayerModel();
        if (!valuesEqual(model2.c(), t)) {
            if (manager != null) {
                Edit edit = new LayerCEdit(model2);
                manager.record(edit);
            }
            model2.a(t);
        }
        
        OffsetSync adapt3 = new OffsetSync();
        ArrowNode node4 = elem.c();
        adapt3.pullState(node4, t);
    }
}
