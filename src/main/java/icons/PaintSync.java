/*
 * Copies paint properties between a PaintNode and a PaintModel: opacity, width, height, scale, the
 * values array and brightness. Pull runs the inherited step first, then records an undo entry and
 * sets each field that differs. Push writes all six fields back to the node.
 */
package icons;

class PaintSync extends ValueChangeSetter {
	
	
	@Override
	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		super.pullState(node, state);
		PaintModel paintModel = (PaintModel) state;
		PaintNode paintNode = (PaintNode) node;
		// Opacity and scale use the NaN-tolerant float comparison, while width and height compare
		// as ints.
		float opacity = paintNode.getOpacity();
		if (!EqualityBase.valuesEqual(paintModel.getOpacity(), opacity)) {
			if (undoManager != null) undoManager.record(new OpacityBinding(paintModel));
			paintModel.setOpacity(opacity);
		}
		int width = paintNode.getWidth();
		if (!EqualityBase.valuesEqual(paintModel.getWidth(), width)) {
			if (undoManager != null) undoManager.record(new WidthBinding(paintModel));
			paintModel.setWidth(width);
		}
		int height = paintNode.getHeight();
		if (!EqualityBase.valuesEqual(paintModel.getHeight(), height)) {
			if (undoManager != null) undoManager.record(new HeightBinding(paintModel));
			paintModel.setHeight(height);
		}
		
		float scale = paintNode.getScale();
		if (!EqualityBase.valuesEqual(paintModel.getScale(), scale)) {
			if (undoManager != null) undoManager.record(new ScaleBinding(paintModel));
			paintModel.setScale(scale);
		}

		// A float[] argument resolves to the Object overload of valuesEqual, not the Object[] one.
		float[] values = paintNode.getValues();
		if (!EqualityBase.valuesEqual(paintModel.getValues(), values)) {
			if (undoManager != null) undoManager.record(new ValuesBinding(paintModel));
			paintModel.setValues(values);
		}

		float brightness = paintNode.getBrightness();
		if ((paintModel.getBrightness()) != brightness) {
			if (undoManager != null) undoManager.record(new BrightnessBinding(paintModel));
			paintModel.setBrightness(brightness);
		}
	}

	
	public void pushState(Object node, Object state) {
		PaintModel paintModel = (PaintModel) state;
		PaintNode paintNode = (PaintNode) node;
		paintNode.setOpacity(paintModel.getOpacity());
		paintNode.setWidth(paintModel.getWidth());
		paintNode.setHeight(paintModel.getHeight());
		paintNode.setScale(paintModel.getScale());
		paintNode.setValues(paintModel.getValues());
		paintNode.setBrightness(paintModel.getBrightness());
	}
	
}
