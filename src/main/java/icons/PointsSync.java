/*
 * Syncs a PointsNode's count and its connector targets with a PointsModel after the inherited step
 * copies object id and type. Each target is handled by ConnectorShapeAdapter.
 */
package icons;

class PointsSync extends IdentitySync {

	
	
	@Override
	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		super.pullState(node, state);
		PointsNode shape = (PointsNode) node;
		PointsModel sm = (PointsModel) state;
		int count = shape.getCount();
		if (!EqualityBase.valuesEqual(sm.getCount(), count)) {
			if (undoManager != null) undoManager.record(new CountBinding(sm));
			sm.setCount(count);
		}
		int countV = shape.getTargetCount();
		ConnectorShapeState[] data = sm.getConnectors();
		ConnectorShapeState[] dest = null;
		// Connector states are reused by index where the model already has one and created
		// otherwise. With zero targets, dest stays null, which clears the stored array.
		if (countV > 0) {
			dest = new ConnectorShapeState[countV];
			ConnectorShapeAdapter psa = new ConnectorShapeAdapter();
			for (int i = 0; i < countV; ++i) {
				GeometryTarget t = shape.getTarget(i);
				ConnectorShapeState tstate = null;
				if (data != null && (i < data.length)) {
					tstate = data[i];
				}
				dest[i] = tstate;
				if (dest[i] == null) {
					dest[i] = new ConnectorShapeState();
				}
				psa.pullState(t, dest[i]);
			}
		}
		// Compared element by element, so reusing the same state objects in the same order leaves
		// the array unchanged and records nothing.
		if (!EqualityBase.valuesEqual(sm.getConnectors(), dest)) {
			if (undoManager != null) undoManager.record(new ConnectorsBinding(sm));
			sm.setConnectors(dest);
		}
	}

	@Override
	public void pushState(Object node, Object state) {
		super.pushState(node, state);
		PointsNode shape = (PointsNode) node;
		PointsModel sm = (PointsModel) state;
		shape.setCount(sm.getCount());
		ConnectorShapeState[] data = sm.getConnectors();
		if (data != null) {
			ConnectorShapeAdapter psa = new ConnectorShapeAdapter();

			for (int i = 0, count = data.length; i < count; ++i) {
				// Each connector state is pushed into a newly added target, in array order.
				psa.pushState(shape.addTarget(), data[i]);
			}
		}
	}

	
}
