/*
 * Synchronizes a GroupNode with a GroupModel by running the ItemSync base step and then delegating
 * the group's child container and the model's ShapeListModel to a fresh ChildrenSync2.
 */
package icons;

/**
* An adapter that synchronizes a group with its model.
*/
class
GroupSync2

    extends ItemSync
{
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);
        
        GroupNode node2 = (GroupNode)node;
        Container3 children = node2.g();
        GroupModel model2 = (GroupModel)model;
        ShapeListModel children2 = model2.e();
        // The model's list is passed as it is; pushState does not replace a missing one.
        new ChildrenSync2().pushState(children, children2);
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        
        GroupModel model2 = (GroupModel)model;
        
        // If the group model has no child list, a new empty ShapeListModel is stored, recorded as
        // a GroupEEdit when an editable UndoManager exists, so the children pull below always has
        // a target.
        ShapeListModel s = model2.e();
        if (s == null)
            s = new ShapeListModel();
        if (!valuesEqual(model2.e(), s)) {
            if (manager != null) {
                Edit edit = new GroupEEdit(model2);
                manager.record(edit);
            }
            model2.a(s);
        }
        
        GroupNode node2 = (GroupNode)node;
        Container3 children = node2.g();
        ChildrenSync2 adapt1 = new ChildrenSync2();
        adapt1.pullState(children, s);
    }
}
