package icons;

import java.awt.geom.AffineTransform;

/**
 * This class provides an adapter to set the transform and the shape of a node.
 */
class TransformedShapeAdapter extends IdentitySync {

    /**
     * This method updates the model with the state from the view object. Each changed value is
     * recorded with the undo manager when one is available.
     * 
     * @param target This is the view object containing the newly edited state.
     * @param state This is the model that needs to be updated.
     */
    @Override
    public void pullState(Object target, Object state) {

        UndoManager undo = UndoManager.getEditable();

        // The parent's pull runs first, and then the transform and the shape are compared.
        super.pullState(target, state);

        StyleModel styleModel = (StyleModel) state;

        TransformTarget transformTarget = (TransformTarget) target;

        AffineTransform transform = transformTarget.getTransform();
        if (!valuesEqual(styleModel.getTransform(), transform)) {
            if (undo != null) {
                undo.record(new TransformBinding(styleModel));
            }
            styleModel.setTransform(transform);
        }

        ShapeNode shape = transformTarget.getShape();
        // The shape is used without a null check, so the target must always hold a shape.
        int kind = shape.getKind();
        if (!valuesEqual(styleModel.getKind(), kind)) {
            if (undo != null) {
                undo.record(new IndexChange(styleModel));
            }
            styleModel.setKind(kind);
        }

        AdapterFactory factory = new AdapterFactory();

        // Reuse the node state when it matches the shape type.
        NodeState shapeState = factory.reuseOrCreateNodeState(shape, styleModel.getNodeState());
        // A reused state is the very object already stored. A new state appears only when the
        // shape's class needs a different state type, and that replacement is recorded.
        if (!valuesEqual(styleModel.getNodeState(), shapeState)) {
            if (undo != null) {
                undo.record(new NodeChange(styleModel));
            }
            styleModel.setNodeState(shapeState);
        }

        // Then pull the shape values into that state.
        StateAdapter adapter = factory.createNodeAdapter(shape);
        // This pull runs after the state is stored, so the shape values land in the object the
        // model now holds. The shape must be a class the factory knows, or no adapter is returned.
        adapter.pullState(shape, shapeState);
    }

    /**
     * This method updates the view object with the state values from the model object. It does not
     * check first if a change has been made or not.
     * 
     * @param target This is the view object that needs to be updated.
     * @param state This is the model object that needs to be read.
     */
    @Override
    public void pushState(Object target, Object state) {

        super.pushState(target, state);

        StyleModel styleModel = (StyleModel) state;

        TransformTarget transformTarget = (TransformTarget) target;
        transformTarget.setTransform(styleModel.getTransform());

        int kind = styleModel.getKind();
        ShapeFactory factory = ShapeFactory.getInstance();
        // Each push builds a fresh shape from the stored kind instead of updating the current one.
        ShapeNode shape = factory.createShape(kind);
        transformTarget.setShape(shape);

        StateAdapter adapter = new AdapterFactory().createNodeAdapter(shape);
        // The stored node state must match the new shape's class, since that adapter casts it.
        adapter.pushState(shape, styleModel.getNodeState());

        // The refresh comes last, after the transform, the shape and its values are all set.
        transformTarget.refresh();
    }

}
