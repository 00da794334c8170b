/*
 * Copies an integer x and y offset between a LayerNode and a LayerModel after the inherited step
 * copies object id and type. Pull records an undo entry per changed coordinate; push writes both
 * back. Used by BoundsSync for a shape's geometry and by GroupSync for a group's offset.
 */
package icons;

class OffsetSync extends IdentitySync {

	
	@Override
	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		super.pullState(node, state);
		LayerNode offset = (LayerNode) node;
		LayerModel offsetModel = (LayerModel) state;
		int x = offset.getX();
		if (!EqualityBase.valuesEqual(offsetModel.getX(), x)) {
			if (undoManager != null) undoManager.record(new OffsetXBinding(offsetModel));
			offsetModel.setX(x);
		}
		int y =  offset.getY();
		if (!EqualityBase.valuesEqual(offsetModel.getY(), y)) {
			if (undoManager != null) undoManager.record(new OffsetYBinding(offsetModel));
			offsetModel.setY(y);
		}
	}

	@Override
	public void pushState(Object node, Object state) {
		super.pushState(node, state);
		LayerNode offset = (LayerNode) node;
		LayerModel offsetModel = (LayerModel) state;
		offset.setX(offsetModel.getX());
		offset.setY(offsetModel.getY());
	}
	
}
