/*
 * Synchronizes a ViewNode with a SelectionModel through two parts whose adapters AdapterFactory
 * picks: a PathNode with a BrushModel, and a CanvasNode with a CanvasModel. pushState pushes both
 * and then calls the view's i(); pullState gets a brush model from reuseOrCreateBrushState, stores
 * it when it differs and pulls the path into it, then does the same for the canvas, creating a
 * CanvasModel when none is set.
 */
package icons;

/**
* An adapter that synchronizes an element with its model.
*/
class
TransformMatrixSync

    extends EqualityBase
{
    
    //----------------------------------------------------------------
    //  Adapter methods
    //----------------------------------------------------------------
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    public void
    pushState(Object node, Object model){
        ViewNode elem = (ViewNode)node;
        SelectionModel model2 = (SelectionModel)model;
        PathNode node2 = elem.j();
        AdapterFactory factory = new AdapterFactory();
        PathAdapter adapt = factory.createPathAdapter(node2);
        adapt.pushState(node2, model2.b());
        CanvasNode node3 = elem.k();
        PageAdapter adapt2 = factory.createCanvasAdapter(node3);
        adapt2.pushState(node3, model2.a());
        // Called only after both parts have been pushed.
        elem.i();
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    public void
    pullState(Object node, Object model) {
        UndoManager manager = UndoManager.getEditable();
        ViewNode elem = (ViewNode)node;
        SelectionModel model2 = (SelectionModel)model;
        AdapterFactory factory = new AdapterFactory();
        PathNode node2 = elem.j();
        // The current brush model is passed to the factory along with the node; the returned model
        // is what gets stored and what the path adapter fills.
        BrushModel b = factory.reuseOrCreateBrushState(node2, model2.b());
        if (!valuesEqual(model2.b(), b)) {
            if (manager != null) {
                Edit edit = new ToolBEdit(model2);
                manager.record(edit);
            }
            model2.a(b);
        }
        PathAdapter adapt = factory.createPathAdapter(node2);
        adapt.pullState(node2, b);
        CanvasNode node3 = elem.k();
        CanvasModel c = model2.a();
        // A missing canvas model is replaced by an empty one so the canvas adapter below always
        // has a target.
        if (c == null)
            c = new CanvasModel();
        if (!valuesEqual(model2.a(), c)) {
            if (manager != null) {
                Edit edit = new SelectionAEdit(model2);
                manager.record(edit);
            }
            model2.a(c);
        }
        PageAdapter adapt2 = factory.createCanvasAdapter(node3);
        adapt2.pullState(node3, c);
    }
}
