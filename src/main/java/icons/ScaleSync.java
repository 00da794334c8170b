/*
 * Adds a double x and y scale to the inherited BoundsSync2 step. Pull compares each value under
 * the NaN-tolerant double rule and records an undo entry before setting it; push copies both to
 * the ScaleNode.
 */
package icons;

class ScaleSync extends BoundsSync2 {

    
    @Override
    public void pullState(Object node, Object state) {
        UndoManager undoManager = UndoManager.getEditable();
        super.pullState(node, state);
        ScaleNode scaleNode = (ScaleNode) node;
        ScaleModel scaleModel = (ScaleModel) state;
        double x = scaleNode.getX();
        if (!EqualityBase.valuesEqual(scaleModel.getX(), x)) {
            if (undoManager != null) undoManager.record(new DoubleValueBinding(scaleModel));
            scaleModel.setX(x);
        }
        double y = scaleNode.getY();
        if (!EqualityBase.valuesEqual(scaleModel.getY(), y)) {
            if (undoManager != null) undoManager.record(new DoubleSecondaryBinding(scaleModel));
            scaleModel.setY(y);
        }
    }

    @Override
    public void pushState(Object node, Object state) {
        // The inherited push runs first, so the two scale values are written last.
        super.pushState(node, state);
        ScaleNode scaleNode = (ScaleNode) node;
        ScaleModel scaleModel = (ScaleModel) state;
        scaleNode.setX(scaleModel.getX());
        scaleNode.setY(scaleModel.getY());
    }


    
}
