package icons;

import java.awt.geom.Point2D;

/**
 * This is an adapter to update a connector line style and location.
 */
class ConnectorShapeAdapter extends EqualityBase {

    /**
     * This method updates the view object with the state values from the model object. It does not
     * check first if a change has been made or not.
     * 
     * @param target This is the view object that needs to be updated.
     * @param state This is the model object that needs to be read.
     */
    public void pushState(Object target, Object state) {

        // Both casts throw ClassCastException unless the state is a ConnectorShapeState and the
        // target is a GeometryTarget.
        ConnectorShapeState connectorState = (ConnectorShapeState) state;

        GeometryTarget geometry = (GeometryTarget) target;

        geometry.setKind(connectorState.getKind());

        // The points are read without null checks, so all four points must be set in the state
        // before a push.
        Point2D start = connectorState.getStart();
        Point2D end = connectorState.getEnd();
        Point2D ctrl1 = connectorState.getCtrl1();
        Point2D ctrl2 = connectorState.getCtrl2();
        // The eight coordinates go in one call, in the order start, end, first control and second
        // control, each as x then y.
        geometry.setPoints(start.getX(), start.getY(), end.getX(), end.getY(), ctrl1.getX(),
                ctrl1.getY(), ctrl2.getX(), ctrl2.getY());

        geometry.setFlag(connectorState.getFlag());
    }

    /**
     * This method updates the model with the state from the view object. Each changed value is
     * recorded with the undo manager when one is available.
     * 
     * @param target This is the view object containing the newly edited state.
     * @param state This is the model that needs to be updated.
     */
    public void pullState(Object target, Object state) {

        // When no undo manager is available, the model is still updated but no change is recorded.
        UndoManager undo = UndoManager.getEditable();

        ConnectorShapeState connectorState = (ConnectorShapeState) state;

        GeometryTarget geometry = (GeometryTarget) target;

        int kind = geometry.getKind();
        if (!valuesEqual(connectorState.getKind(), kind)) {
            if (undo != null) {
                // The change is recorded before the setter runs, while the state still holds the
                // old kind.
                undo.record(new ShapeKindChange(connectorState));
            }
            connectorState.setKind(kind);
        }

        // The view point is converted to a Point2D so that it compares with the stored model
        // point.
        Point2D start = PointConverter.toPoint2D(geometry.getStart());
        if (!valuesEqual(connectorState.getStart(), start)) {
            if (undo != null) {
                undo.record(new StartPointChange(connectorState));
            }
            connectorState.setStart(start);
        }

        Point2D end = PointConverter.toPoint2D(geometry.getEnd());
        if (!valuesEqual(connectorState.getEnd(), end)) {
            if (undo != null) {
                undo.record(new EndPointChange(connectorState));
            }
            connectorState.setEnd(end);
        }

        Point2D ctrl1 = PointConverter.toPoint2D(geometry.getCtrl1());
        if (!valuesEqual(connectorState.getCtrl1(), ctrl1)) {
            if (undo != null) {
                undo.record(new Ctrl1Change(connectorState));
            }
            connectorState.setCtrl1(ctrl1);
        }

        Point2D ctrl2 = PointConverter.toPoint2D(geometry.getCtrl2());
        if (!valuesEqual(connectorState.getCtrl2(), ctrl2)) {
            if (undo != null) {
                undo.record(new Ctrl2Change(connectorState));
            }
            connectorState.setCtrl2(ctrl2);
        }

        boolean flag = geometry.getFlag();
        if (!valuesEqual(connectorState.getFlag(), flag)) {
            if (undo != null) {
                undo.record(new FlagChange(connectorState));
            }
            connectorState.setFlag(flag);
        }
    }

}
