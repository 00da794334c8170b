/*
 * Handles dropped model elements. Any lane that is not inside a pool or another lane is wrapped in
 * a newly created pool. The adjusted array then goes to ElementDropper together with the event's
 * target, position, action and options.
 */
package icons;

class ElementDropHandler implements ElementDropListener{

    final AppContext4 owner;

    ElementDropHandler(AppContext4 owner){
        this.owner = owner;
    }

    /**
     * 处理拖拽
     */
    public void handleDrop(ElementDropEvent event){
        ModelElement2[] elements = event.getElements();

        for (int i = 0, l = elements.length; i < l; i++){
            ModelElement2 element = elements[i];
            // A lane whose parent is a pool or a lane is dropped as it is. Otherwise the new pool
            // takes the lane's place in the array, so the pool is what gets dropped; with a null
            // parent the pool has no parent.
            if (element instanceof LaneModel){
                ModelContainer parent = element.getParent();
                if (parent instanceof PoolModel || parent instanceof LaneModel)
                    continue;

                // wrap a lane without a pool in a new pool
                ModelRepository project = element.getModelRepository();
                ModelElement2 shape = project.createModelElement("BPPool", true);
                shape.addChild(element);

                if (parent != null)
                    parent.addChild(shape);

                elements[i] = shape;
            }
        }

        ElementDropper.drop(owner.getDiagramManager(), elements, event.getTargetDiagram(), event.getTargetShape(), event.getDropX(), event.getDropY(), event.getDropAction(), new DropCompletionHandler(owner, event), event.getSourceComponent(), event.getDropOptions());
    }
}
