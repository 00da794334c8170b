/*
 * Adds an opacity factor to the paint sync. The inherited PaintSync step handles the paint fields
 * first, then the factor is compared under the NaN-tolerant float rule and copied with an undo
 * entry when it differs.
 */
package icons;

class OpacitySync extends PaintSync {
	
	
	@Override
	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		super.pullState(node, state);
		OpacityModel om = (OpacityModel) state;
		OpacityNode on = (OpacityNode) node;
		float factor = on.getFactor();
		if (!EqualityBase.valuesEqual(om.getFactor(), factor)) {
			if (undoManager != null) undoManager.record(new OpacityValueBinding(om));
			om.setFactor(factor);
		}
	}

	@Override
	public void pushState(Object node, Object state) {
		super.pushState(node, state);
		OpacityModel om = (OpacityModel) state;
		OpacityNode on = (OpacityNode) node;
		// Written after the inherited paint fields.
		on.setFactor(om.getFactor());
	}
	
	
}
