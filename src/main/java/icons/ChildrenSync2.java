/*
 * Mirrors a container's child list and a ShapeListModel's Shape2 array. pushState calls the
 * container's f(), then for each model child asks AdapterFactory for a new node, adds it with
 * d(node) and pushes that child's state into it. pullState walks the container's list in order,
 * reuses the model entry at the same index where there is one, pulls each child into it, and
 * replaces the whole array as one recorded edit when the result differs.
 */
package icons;

import java.util.List;

/**
* An adapter that synchronizes a container and its children with its model.
*/
class
ChildrenSync2

    extends IdentitySync
{
    
    //----------------------------------------------------------------
    //  Synchronizer methods
    //----------------------------------------------------------------
    
    
    //  VALUE MODEL -> VALUE OBJECT
    
    @Override
    public void
    pushState(Object node, Object model) {
        super.pushState(node, model);
        Container3 container = (Container3)node;
        try {
            // A ContainerException here is only logged; the children are still added afterwards.
            container.f();
        } catch (ContainerException e) {
            ErrorLogger.b(e);
        }
        ShapeListModel model2 = (ShapeListModel)model;
        Shape2[] children = model2.a();
        // A null array adds no children; an empty array also skips the loop.
        if (children  != null) {
            int nChildren = children.length;
            AdapterFactory factory = new AdapterFactory();
            for (int i = 0; i < nChildren; i++)
            {
                Shape2 child = children[i];
                Object nb = factory.createStateFor(child);
                ChildNode node2 = (ChildNode)nb;
                container.d(node2);
                factory.createShapeAdapter((SceneNode)node2)
                    .pushState(node2, child);
            }
        }
    }
    
    
    //  VALUE OBJECT -> VALUE MODEL
    
    @Override
    public void
    pullState(Object node, Object model) {
        UndoManager manager = UndoManager.getEditable();
        super.pullState(node, model);
        Container3 container = (Container3)node;
        List children = container.d();
        // A null child list leaves the model and its array untouched.
        if (children != null) {
            int nChildren = children.size();
            
            ShapeListModel model2 = (ShapeListModel)model;
            Shape2[] model2s = model2.a();
            Shape2[] model2sNew = null;
            // With an empty child list, model2sNew stays null, so the model's array is compared
            // with null and set to null when they differ.
            if (nChildren > 0) {
                int n1 = model2s != null?
                    model2s.length: 0;
                int n2 = nChildren;
                
                model2sNew = new Shape2[n2];
                AdapterFactory factory = new AdapterFactory();
                for (int j = 0; j < n2; j++) {
                    Object child = children.get(j);
                    // Index-matched reuse: with 2 old models and 3 children, indices 0 and 1 pass
                    // the old Shape2 to reuseOrCreateState and index 2 passes null.
                    Shape2 oldModel2 = (j < n1)? model2s[j]: null;
                    Shape2 child2 =
                        (Shape2)factory.reuseOrCreateState(
                            child, oldModel2);
                    factory.createShapeAdapter((SceneNode)child)
                        .pullState(child, child2);
                    model2sNew[j] = child2;
                }
            }
            
            if (!valuesEqual(model2.a(), model2sNew)) {
                if (manager != null) {
                    Edit edit = new ShapeArrayEdit(model2);
                    manager.record(edit);
                }
                model2.a(model2sNew);
            }
        }
    }
}
