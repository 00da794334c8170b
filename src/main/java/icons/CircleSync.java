/*
 * Copies two double values between a CircleNode and a CircleModel after the ShapeBaseSync base
 * step. pullState records a PropertyChange naming the property and its primitive double type
 * before each differing model write; pushState sets both node values and then calls l() on the
 * node.
 */
package icons;

/**
* An adapter that synchronizes a circle shape with its model.
*/
class
CircleSync

    extends ShapeBaseSync
{
    
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);  // A base shape adapter
        
        CircleNode node2 = (CircleNode)node;
        CircleModel model2 = (CircleModel)model;
        
        // Both node setters run before l(), so l() is called with both new values already in
        // place.
        node2.e(model2.e());
        node2.h(model2.f());
        node2.l();
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);  // A base shape adapter
        
        CircleNode node2 = (CircleNode)node;
        CircleModel model2 = (CircleModel)model;
        
        double e = node2.p();
        if (!valuesEqual(model2.e(), e)) {
            if (manager != null) {
                // The edit is built from the model, a property name and Double.TYPE, and is
                // recorded before d(e) changes the model.
                Edit edit = new PropertyChange(model2, "radius",
                    Double.TYPE);
                manager.record(edit);
            }
            model2.d(e);
        }
        
        double f = node2.V();
        if (!valuesEqual(model2.f(), f)) {
            if (manager != null) {
                Edit edit = new PropertyChange(model2, "radiusRatio",
                    Double.TYPE);
                manager.record(edit);
            }
            model2.e(f);
        }
    }
}
