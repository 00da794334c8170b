/*
 * Synchronises a group shape node with its GroupShapeModel on top of the inherited NodeSync step,
 * covering points, offset layer, fill style and style. On pull, each sub-model is created when
 * missing, attached with an undo entry, then filled by its own adapter. On push, the same four
 * adapters write the model's parts back to the node in the same order.
 */
package icons;

abstract class GroupSync extends NodeSync {
	
	@Override
	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		super.pullState(node, state);
		GroupShapeNode group = (GroupShapeNode) node;
		GroupShapeModel groupModel = (GroupShapeModel) state;
		

		// Unlike BoundsSync, every sub-model here is created and attached before being filled, so
		// after a pull none of the four parts is null.
		PointsModel points =  groupModel.getPoints();
		if (points == null) {
			points = new PointsModel();
		}
		
		if (!EqualityBase.valuesEqual(groupModel.getPoints(), points)) {
			if (undoManager != null) undoManager.record(new PointsArrayBinding(groupModel));
			groupModel.setPoints(points);
		}

		PointsSync pointsSync = new PointsSync();
		pointsSync.pullState(group.getPoints(), points);
		

		LayerModel offset =  groupModel.getLayer();
		if (offset == null) {
			offset = new LayerModel();
		}
		
		if (!EqualityBase.valuesEqual(groupModel.getLayer(), offset)) {
			if (undoManager != null) undoManager.record(new GroupOffsetBinding(groupModel));
			groupModel.setLayer(offset);
		}
		
		OffsetSync offsetSync = new OffsetSync();
		offsetSync.pullState(group.getOffset(), offset);
		

		FillStyleModel fillStyle = groupModel.getFillStyle();
		if (fillStyle == null) {
			fillStyle =  new FillStyleModel();
		}
		
		if (!EqualityBase.valuesEqual(groupModel.getFillStyle(), fillStyle)) {
			if (undoManager != null) undoManager.record(new GroupFillStyleBinding(groupModel));
			groupModel.setFillStyle(fillStyle);
		}
		
		FillStyleAdapter fillStyleAdapter = new FillStyleAdapter();
		fillStyleAdapter.pullState(group.getFillStyle(), fillStyle);
		
		StyleModel style =  groupModel.getStyle();
		if (style == null) {
			style = new StyleModel();
		}
		
		if (!EqualityBase.valuesEqual(groupModel.getStyle(), style)) {
			if (undoManager != null) undoManager.record(new GroupStyleBinding(groupModel));
			groupModel.setStyle(style);
		}

		TransformedShapeAdapter transformedShapeAdapter = new TransformedShapeAdapter();
		transformedShapeAdapter.pullState(group.getTransform(), style);
		
	}

	@Override
	public void pushState(Object node, Object state) {
		super.pushState(node, state);
		GroupShapeNode group = (GroupShapeNode) node;
		GroupShapeModel groupModel = (GroupShapeModel) state;

		// Each model part is passed as it is, with no null check, so the group model needs all
		// four parts set, as a pull leaves them.
		PointsSync pointsSync = new PointsSync();
		pointsSync.pushState(group.getPoints(), groupModel.getPoints());
		
		OffsetSync offsetSync = new OffsetSync();
		offsetSync.pushState(group.getOffset(), groupModel.getLayer());
		
		FillStyleAdapter fillStyleAdapter = new FillStyleAdapter();
		fillStyleAdapter.pushState(group.getFillStyle(), groupModel.getFillStyle());
		
		TransformedShapeAdapter transformedShapeAdapter = new TransformedShapeAdapter();
		transformedShapeAdapter.pushState(group.getTransform(), groupModel.getStyle());
	}

	

}
