package icons;

import java.awt.geom.Point2D;

/**
 * This is an adapter to update a curve node.
 */
class CurveAdapter extends NodeSync {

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

        // The parent's pull runs first. All curve values below are then read from the target's
        // curve model.
        super.pullState(target, state);

        CurveState curveState = (CurveState) state;

        CurveTarget curveTarget = (CurveTarget) target;

        CurveModel curveModel = curveTarget.getCurve();

        // The view points are converted to Point2D so that they compare with the stored points.
        Point2D start = PointConverter.toPoint2D(curveModel.getStart());
        if (!valuesEqual(curveState.getStart(), start)) {
            if (undo != null) {
                // The property name and type given here identify which curve field this record
                // covers.
                undo.record(new PropertyChange(curveState, "startPoint", Point2D.class));
            }
            curveState.setStart(start);
        }

        Point2D end = PointConverter.toPoint2D(curveModel.getEnd());
        if (!valuesEqual(curveState.getEnd(), end)) {
            if (undo != null) {
                undo.record(new PropertyChange(curveState, "endPoint", Point2D.class));
            }
            curveState.setEnd(end);
        }

        // The control direction and the four control lengths are compared one by one, so each
        // edited value gets its own record.
        boolean direction = curveModel.getCtrl1Direction();
        if (!valuesEqual(curveState.getCtrl1Direction(), direction)) {
            if (undo != null) {
                undo.record(new PropertyChange(curveState, "ctrl1Direction", boolean.class));
            }
            curveState.setCtrl1Direction(direction);
        }

        double ctrl1Len = curveModel.getCtrl1Len();
        if (!valuesEqual(curveState.getCtrl1Len(), ctrl1Len)) {
            if (undo != null) {
                undo.record(new PropertyChange(curveState, "ctrl1Len", double.class));
            }
            curveState.setCtrl1Len(ctrl1Len);
        }

        double ctrl2Len = curveModel.getCtrl2Len();
        if (!valuesEqual(curveState.getCtrl2Len(), ctrl2Len)) {
            if (undo != null) {
                undo.record(new PropertyChange(curveState, "ctrl2Len", double.class));
            }
            curveState.setCtrl2Len(ctrl2Len);
        }

        double ctrl3Len = curveModel.getCtrl3Len();
        if (!valuesEqual(curveState.getCtrl3Len(), ctrl3Len)) {
            if (undo != null) {
                undo.record(new PropertyChange(curveState, "ctrl3Len", double.class));
            }
            curveState.setCtrl3Len(ctrl3Len);
        }

        double ctrl4Len = curveModel.getCtrl4Len();
        if (!valuesEqual(curveState.getCtrl4Len(), ctrl4Len)) {
            if (undo != null) {
                undo.record(new PropertyChange(curveState, "ctrl4Len", double.class));
            }
            curveState.setCtrl4Len(ctrl4Len);
        }

        // A missing fill style is replaced by a new one so that the fill adapter always has a
        // state to pull into. The new object replaces null, and that change is recorded.
        FillStyleState fillState = curveState.getFillStyle();
        if (fillState == null) {
            fillState = new FillStyleState();
        }
        if (!valuesEqual(curveState.getFillStyle(), fillState)) {
            if (undo != null) {
                undo.record(new FillStyleChange(curveState));
            }
            curveState.setFillStyle(fillState);
        }

        StateAdapter adapter = new FillStyleAdapter();
        FillTarget fillTarget = curveTarget.getFillTarget();
        // This pull runs after the fill style is stored, so the values land in the object the
        // curve state holds.
        adapter.pullState(fillTarget, fillState);

        // A missing layer is handled the same way as the fill style: it is created, recorded and
        // stored before its values are pulled.
        LayerModel layer = curveState.getLayer();
        if (layer == null) {
            layer = new LayerModel();
        }
        if (!valuesEqual(curveState.getLayer(), layer)) {
            if (undo != null) {
                undo.record(new PathChange(curveState));
            }
            curveState.setLayer(layer);
        }

        adapter = new OffsetSync();
        LayerTarget layerTarget = curveTarget.getLayerTarget();
        // This pull runs after the layer is stored, so it fills the object the curve state now
        // holds.
        adapter.pullState(layerTarget, layer);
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

        // The parent's push runs first, and then the curve geometry is copied to the view.
        super.pushState(target, state);

        CurveState curveState = (CurveState) state;

        CurveTarget curveTarget = (CurveTarget) target;

        CurveModel curveModel = curveTarget.getCurve();

        // The start and end points are read without null checks, so they must be set before a
        // push.
        Point2D start = curveState.getStart();
        curveModel.setStart(start.getX(), start.getY());

        Point2D end = curveState.getEnd();
        curveModel.setEnd(end.getX(), end.getY());

        curveModel.setCtrl1Direction(curveState.getCtrl1Direction());
        curveModel.setCtrl1Len(curveState.getCtrl1Len());
        curveModel.setCtrl2Len(curveState.getCtrl2Len());
        curveModel.setCtrl3Len(curveState.getCtrl3Len());
        curveModel.setCtrl4Len(curveState.getCtrl4Len());

        // The curve is refreshed after its geometry is set and before the fill and the layer are
        // pushed.
        curveTarget.refresh();

        StateAdapter adapter = new FillStyleAdapter();
        FillTarget fillTarget = curveTarget.getFillTarget();
        // The fill style and the layer are pushed as stored. Only a pull creates them when they
        // are missing.
        adapter.pushState(fillTarget, curveState.getFillStyle());

        adapter = new OffsetSync();
        LayerTarget layerTarget = curveTarget.getLayerTarget();
        adapter.pushState(layerTarget, curveState.getLayer());
    }

}
