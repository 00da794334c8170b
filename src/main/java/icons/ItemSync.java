/*
 * Copies a fill item's x, y and radius between a FillNode and a FillModel. Pull records an undo
 * entry for each field that differs. Push writes all three back unconditionally.
 */
package icons;

abstract class ItemSync extends EqualityBase {

	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		FillModel model = (FillModel) state;
		FillNode node2 = (FillNode) node;
		int x = node2.getX();
		if (!EqualityBase.valuesEqual(model.getX(), x)) {
			if (undoManager != null) undoManager.record(new FillXBinding(model));
			model.setX(x);
		}
		int y = node2.getY();
		if (!EqualityBase.valuesEqual(model.getY(), y)) {
			if (undoManager != null) undoManager.record(new FillYBinding(model));
			model.setY(y);
		}
		// Radius uses the float overload, so a NaN radius on both sides counts as unchanged.
		float radius = node2.getRadius();
		if (!EqualityBase.valuesEqual(model.getRadius(), radius)) {
			if (undoManager != null) undoManager.record(new FillRadiusBinding(model));
			model.setRadius(radius);
		}
	}

	public void pushState(Object node, Object state) {
		FillModel model = (FillModel) state;
		FillNode node2 = (FillNode) node;
		node2.setX(model.getX());
		node2.setY(model.getY());
		node2.setRadius(model.getRadius());
	}
	
}
