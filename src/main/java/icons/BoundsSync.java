/*
 * Keeps a shape node and its ShapeModel in step in both directions. pullState copies node values
 * into the model and records an undo entry for each value that differs. It hands the layer, fill
 * style and style to their own sync classes. pushState writes the model back into the node and
 * then marks the shape changed. Both methods first run the inherited NodeSync step, which covers
 * identity, text, fill, stroke and children before the shape-specific parts.
 */
package icons;

import java.awt.geom.Point2D;

class BoundsSync extends NodeSync {


    @Override
    public void pullState(Object node, Object state) {
        // Fetched once up front. When it is null, every change below is still applied to the
        // model, just without an undo entry.
        UndoManager undoManager = UndoManager.getEditable();
        super.pullState(node, state);

        ShapeModel af = (ShapeModel) state;
        ShapeNode shape = (ShapeNode) node;
        TransformData mat = shape.getTransform();


        EndpointsModel endpoints = af.getEndpoints();

        // A missing endpoints model is replaced with a fresh one. That object differs from the
        // stored null, so it is attached with an undo entry before its fields are filled in.
        if (endpoints == null) {
            endpoints = new EndpointsModel();
        }

        if (!EqualityBase.valuesEqual(af.getEndpoints(), endpoints)) {
            if (undoManager != null) undoManager.record(new ShapeLayerBinding(af));
            af.setEndpoints(endpoints);
        }

        {

            // Each transform point is converted to a Point2D and compared with the stored one. The
            // undo entry is recorded before the setter runs, while the model still holds the old
            // value.
            Point2D point1 = PointConverter.toPoint2D(mat.getPoint1());

            if (!EqualityBase.valuesEqual(endpoints.getPoint1(), point1)) {
                if (undoManager != null) undoManager.record(new OriginPointBinding(endpoints));
                endpoints.setPoint1(point1);
            }

            Point2D point2 = PointConverter.toPoint2D(mat.getPoint2());

            if (!EqualityBase.valuesEqual(endpoints.getPoint2(), point2)) {
                if (undoManager != null) undoManager.record(new SecondaryPointBinding(endpoints));
                endpoints.setPoint2(point2);
            }

            Point2D point3 = PointConverter.toPoint2D(mat.getPoint3());

            if (!EqualityBase.valuesEqual(endpoints.getPoint3(), point3)) {
                if (undoManager != null) undoManager.record(new ThirdPointBinding(endpoints));
                endpoints.setPoint3(point3);
            }
            
            int flag = mat.getFlag();
            if (!EqualityBase.valuesEqual(endpoints.getFlag(), flag)) {
                if (undoManager != null) undoManager.record(new FlagBinding(endpoints));
                endpoints.setFlag(flag);
            }

        }

        LayerNode node2 = shape.getGeometry();
        LayerModel offset = null;
        // Without a geometry node, offset stays null, so the comparison below clears any layer the
        // model still holds.
        if (node2 != null) {
            offset = af.getLayer();
            if (offset == null) {
                offset = new LayerModel();
            }
            OffsetSync adapter = new OffsetSync();
            adapter.pullState(node2, offset);
        }

        if (!EqualityBase.valuesEqual(af.getLayer(), offset)) {
            if (undoManager != null) undoManager.record(new ShapePathBinding(af));
            af.setLayer(offset);
        }

        // Unlike layer and style, fill style is always kept: the model is created if missing and
        // attached before the adapter fills it.
        FillStyleModel fillStyleListener = af.getFillStyle();
        if (fillStyleListener == null) {
            fillStyleListener = new FillStyleModel();
        }
        if (!EqualityBase.valuesEqual(af.getFillStyle(), fillStyleListener)) {
            if (undoManager != null) undoManager.record(new ShapeStrokeBinding(af));
            af.setFillStyle(fillStyleListener);
        }
        FillStyleAdapter adapter2 = new FillStyleAdapter();
        adapter2.pullState(shape.getFillStyle(), fillStyleListener);

        TransformNode node3 = shape.getTransformNode();
        StyleModel listener2 = null;
        // Style follows the layer pattern: a missing transform node leaves listener2 null and
        // removes the stored style.
        if (node3 != null) {
            listener2 = af.getStyle();
            if (listener2 == null) {
                listener2 = new StyleModel();
            }
            TransformedShapeAdapter adapter3 = new TransformedShapeAdapter();
            adapter3.pullState(node3, listener2);
        }

        if (!EqualityBase.valuesEqual(af.getStyle(), listener2)) {
            if (undoManager != null) undoManager.record(new ShapeFontBinding(af));
            af.setStyle(listener2);
        }
    }

    @Override
    public void pushState(Object node, Object state) {
        super.pushState(node, state);

        ShapeModel shapeState = (ShapeModel) state;

        ShapeNode shape = (ShapeNode) node;

        TransformData mat = shape.getTransform();

        // The endpoints model is dereferenced without a null check, so it must already be set
        // here, for example by an earlier pull.
        EndpointsModel al = shapeState.getEndpoints();
        mat.setPoint1(new PointConverter(al.getPoint1()));
        mat.setPoint2(new PointConverter(al.getPoint2()));
        mat.setPoint3(new PointConverter(al.getPoint3()));
        mat.setFlag(al.getFlag());

        // Layer and style are pushed only when the model has them. Fill style is pushed
        // unconditionally, even if the model's value is null.
        LayerModel layer = shapeState.getLayer();
        if (layer != null) {
            LayerNode node2 = shape.getGeometry();
            OffsetSync adapter = new OffsetSync();
            adapter.pushState(node2, layer);
        }

        {
            FillStyleAdapter adapter2 = new FillStyleAdapter();

            adapter2.pushState(shape.getFillStyle(), shapeState.getFillStyle());
        }

        StyleModel listener6 = shapeState.getStyle();
        if (listener6 != null) {
            TransformNode node5 = shape.getTransformNode();
            TransformedShapeAdapter adapter3 = new TransformedShapeAdapter();


            adapter3.pushState(node5, listener6);
        }

        // Runs last, after the inherited push and every shape-specific part have been written.
        shape.markChanged();
    }
}
