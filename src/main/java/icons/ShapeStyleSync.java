/*
 * Synchronizes a ShapeStyleNode with a PageModel: two ints and two doubles are copied directly,
 * and a nested StyleModel is handed to TransformedShapeAdapter together with the node's b()
 * target. pullState records a Page edit for each changed value and creates an empty StyleModel
 * when the page has none; pushState copies the four values and delegates the style only when one
 * exists.
 */
package icons;

/**
* An adapter that synchronizes a style property with its model.
*/
class
ShapeStyleSync

    extends EqualityBase
{
    
    //  VALUE OBJECT -> VALUE MODEL
    
    public void
    pullState(Object node, Object model) {
        // Fetched once; the four direct values and the style check all use this manager.
        UndoManager manager = UndoManager.getEditable();
        
        PageModel model2 = (PageModel)model;
        ShapeStyleNode node2 = (ShapeStyleNode)node;
        
        int jointStyle = node2.c();
        if (!valuesEqual(model2.a(), jointStyle)) {
            if (manager != null) {
                Edit edit = new PageAEdit(model2);
                manager.record(edit);
            }
            model2.a(jointStyle);
        }
        
        double miterLimit = node2.e();
        if (!valuesEqual(model2.b(), miterLimit)) {
            if (manager != null) {
                Edit edit = new PageBEdit(model2);
                manager.record(edit);
            }
            model2.a(miterLimit);
        }
        
        double translatorY = node2.f();
        if (!valuesEqual(model2.c(), translatorY)) {
            if (manager != null) {
                Edit edit = new PageCEdit(model2);
                manager.record(edit);
            }
            model2.b(translatorY);
        }
        
        int typesArraySize = node2.g();
        if (!valuesEqual(model2.d(), typesArraySize)) {
            if (manager != null) {
                Edit edit = new PageDEdit(model2);
                manager.record(edit);
            }
            model2.b(typesArraySize);
        }
        
        // Creating the style model here means the adapter below always gets a non-null target, and
        // it is stored in the page before the adapter fills it.
        StyleModel t = model2.e();
        if (t == null)
            t = new StyleModel();
        if (!valuesEqual(model2.e(), t)) {
            if (manager != null) {
                Edit edit = new PageEEdit(model2);
                manager.record(edit);
            }
            model2.a(t);
        }
        
        TransformedShapeAdapter adapt1 = new TransformedShapeAdapter();
        adapt1.pullState(node2.b(), t);
    }
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    public void
    pushState(Object node, Object model) {
        PageModel model2 = (PageModel)model;
        ShapeStyleNode node2 = (ShapeStyleNode)node;
        node2.a(model2.a());
        node2.d(model2.b());
        node2.e(model2.c());
        node2.b(model2.d());
        StyleModel t = model2.e();
        // With no style model the node's b() target is left as it was; unlike pullState, no model
        // is created here.
        if (t != null) {
            TransformedShapeAdapter adapter = new TransformedShapeAdapter();
            adapter.pushState(node2.b(), t);
        }
    }
}
