/*
 * Shared pull and push for NodeBinder nodes, run after IdentitySync has copied id and type. Syncs
 * the text box point, text style, alpha, rotation and name. Then handles the optional fill, stroke
 * and children through their own adapters. BoundsSync, GroupSync and ImageSync call it first and
 * then add their own parts.
 */
package icons;

abstract class NodeSync extends IdentitySync {
	
	

	@Override
	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		super.pullState(node, state);
		NodeBinder lv = (NodeBinder) node;
		NodeStateModel linesModel = (NodeStateModel) state;
		
		// Point and text are always present in the model after a pull: created if missing and
		// attached before their adapters fill them.
		PointModel point = linesModel.getPoint();
		if (point == null) {
			point = new PointModel();
		}
		if (!EqualityBase.valuesEqual(linesModel.getPoint(), point)) {
			if (undoManager != null) undoManager.record(new PointBinding(linesModel));
			linesModel.setPoint(point);
		}
		
		LabelAdapter topLeftAdapter = new LabelAdapter();
		topLeftAdapter.pullState(lv.getTextBoxTarget(), point);
		
		NodeTextModel text = linesModel.getText();
		if (text == null) {
			text = new NodeTextModel();
		}
		if (!EqualityBase.valuesEqual(linesModel.getText(), text)) {
			if (undoManager != null) undoManager.record(new NodeTextBinding(linesModel));
			linesModel.setText(text);
		}
		TextStyleAdapter ta = new TextStyleAdapter();
		ta.pullState(lv.getTextStyle(), text);
		
		// Read as a float but recorded as a double property; push casts the model value back to
		// float.
		float alpha = lv.getAlpha();
		if (!EqualityBase.valuesEqual(linesModel.getAlpha(), alpha)) {
			if (undoManager != null) undoManager.record(new PropertyChange(linesModel, "alpha", double.class));
			linesModel.setAlpha(alpha);
		}
		double rotateAngle = lv.getRotateAngle();
		if (!EqualityBase.valuesEqual(linesModel.getRotateAngle(), rotateAngle)) {
			if (undoManager != null) undoManager.record(new PropertyChange(linesModel, "rotateAngle", double.class));
			linesModel.setRotateAngle(rotateAngle);
		}
		String name = lv.getNodeName();
		if (!EqualityBase.valuesEqual(linesModel.getNodeName(), name)) {
			if (undoManager != null) undoManager.record(new PropertyChange(linesModel, "nodeName", String.class));
			linesModel.setNodeName(name);
		}
		// Fill, stroke and children are optional. When the node lacks one, the local stays null
		// and the comparison below removes any model part left from an earlier pull, with an undo
		// entry.
		FillSource fill = lv.getFill();
		NodeFillModel dFill = null;
		if (fill != null) {
			dFill = linesModel.getFillModel();
			if (dFill == null) {
				dFill = new NodeFillModel();
			}
			NodeFillSync fillAdapter = new NodeFillSync();
			fillAdapter.pullState(fill, dFill);
		}
		
		if (!EqualityBase.valuesEqual(linesModel.getFillModel(), dFill)) {
			if (undoManager != null) undoManager.record(new NodeFillBinding(linesModel));
			linesModel.setFillModel(dFill);
		}
		
		NodeStroke stroke = lv.getStroke();
		NodeStrokeModel s = null;
		if (stroke != null) {
			s = linesModel.getStrokeModel();
			if (s == null) {
				s = new NodeStrokeModel();
			}
			PointSync sAdapter = new PointSync();
			sAdapter.pullState(stroke, s);
		}
		
		if (!EqualityBase.valuesEqual(linesModel.getStrokeModel(), s)) {
			if (undoManager != null) undoManager.record(new NodeStrokeBinding(linesModel));
			linesModel.setStrokeModel(s);
		}
		
		ChildrenNode children = lv.getChildren();
		ChildrenModel nodeChildrenModel = null;
		if (children != null) {
			nodeChildrenModel = linesModel.getChildrenModel();
			if (nodeChildrenModel == null) {
				nodeChildrenModel = new ChildrenModel();
			}
			ChildrenSync sAdapter = new ChildrenSync();
			sAdapter.pullState(children, nodeChildrenModel);
		}
		
		if (!EqualityBase.valuesEqual(linesModel.getChildrenModel(), nodeChildrenModel)) {
			if (undoManager != null) undoManager.record(new ChildrenBinding(linesModel));
			linesModel.setChildrenModel(nodeChildrenModel);
		}
		
	}

	@Override
	public void pushState(Object node, Object state) {
		super.pushState(node, state);
		NodeBinder lv = (NodeBinder) node;
		NodeStateModel linesModel = (NodeStateModel) state;
				
		TextBoxTarget label = lv.getTextBoxTarget();
		
		// The label point is pushed only when a text box target exists. Text style is pushed
		// unconditionally, even if the text model is null.
		if (label != null) {
			LabelAdapter adapter2 = new LabelAdapter();
			PointModel p = linesModel.getPoint();
			adapter2.pushState(label, p);
		}
		{
			
			TextStyleAdapter ta = new TextStyleAdapter();
			NodeTextModel text = linesModel.getText();
			ta.pushState(lv.getTextStyle(), text);
		}
		
		lv.setAlpha((float) linesModel.getAlpha());
		lv.setRotateAngle(linesModel.getRotateAngle());
		lv.setNodeName(linesModel.getNodeName());


		{
			// Optional parts are pushed only when the node has them. A node part with no matching
			// model part receives null.
			FillSource fill = lv.getFill();
			if (fill != null) {
				NodeFillSync fillAdapter = new NodeFillSync();
				NodeFillModel dFill = linesModel.getFillModel();
				fillAdapter.pushState(fill, dFill);
			}
			NodeStroke stroke = lv.getStroke();
			if (stroke != null) {
				PointSync sAdapter = new PointSync();
				NodeStrokeModel s = linesModel.getStrokeModel();
				sAdapter.pushState(stroke, s);
			}
			ChildrenNode children = lv.getChildren();
			if (children != null) {
				ChildrenSync childrenAdapter = new ChildrenSync();
				ChildrenModel nodeChildrenModel = linesModel.getChildrenModel();
				childrenAdapter.pushState(children, nodeChildrenModel);
			}
		}
		
		// Runs after the text style push. The label receives the text style's current fill and a
		// reference to this node.
		if (label != null) {
			label.setFill(lv.getTextStyle().getFill());
			label.setNode(lv);
		} 
		
		
		// The owner is notified last, once every field and sub-part has been written.
		lv.getOwner().markChanged(lv);

	}
	
}
