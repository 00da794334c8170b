/*
 * Synchronises an image node with its ImageModel after the inherited NodeSync step. Quad points go
 * through QuadPointsSync into an ImageExtraModel, then fill style and style go through their own
 * adapters. Each sub-model is created when missing and attached with an undo entry before its
 * adapter fills it.
 */
package icons;

class ImageSync extends NodeSync {
	
	
	@Override
	public void pullState(Object node, Object state) {
		UndoManager undoManager = UndoManager.getEditable();
		super.pullState(node, state);
		ImageNode imageNode = (ImageNode) node;
		ImageModel imageModel = (ImageModel) state;
		
		
		
		ImageExtraModel quad = imageModel.getExtra();
        
		// A fresh model differs from the stored null, so it is always attached here and never left
		// null.
		if (quad == null) {
			quad = new ImageExtraModel();
		}
		
		if (!EqualityBase.valuesEqual(imageModel.getExtra(), quad)) {
			if (undoManager != null) undoManager.record(new ImageExtraBinding(imageModel));
			imageModel.setExtra(quad);
		}
		
		QuadPointsSync adapter = new QuadPointsSync();
		adapter.pullState(imageNode.getQuad(), quad);
        
		FillStyleModel fillStyle = imageModel.getFillStyle();
		
		if (fillStyle == null) {
			fillStyle = new FillStyleModel();
		}
		
		if (!EqualityBase.valuesEqual(imageModel.getFillStyle(), fillStyle)) {
			if (undoManager != null) undoManager.record(new ImageBoundsBinding(imageModel));
			imageModel.setFillStyle(fillStyle);
		}
        
        FillStyleAdapter fillStyleAdapter = new FillStyleAdapter();
        fillStyleAdapter.pullState(imageNode.getFillStyle(), fillStyle);
		
		StyleModel style = imageModel.getStyle();
		
		if (style == null) {
			style = new StyleModel();
		}
		
		if (!EqualityBase.valuesEqual(imageModel.getStyle(), style)) {
			if (undoManager != null) undoManager.record(new ImageStyleBinding(imageModel));
			imageModel.setStyle(style);
		}
        
		TransformedShapeAdapter tAdapter = new TransformedShapeAdapter();
		tAdapter.pullState(imageNode.getTransform(), style);
	}

	@Override
	public void pushState(Object node, Object state) {
		super.pushState(node, state);
		ImageNode imageNode = (ImageNode) node;
		ImageModel imageModel = (ImageModel) state;
		
		
        // reset is called on the node after the quad push and before fill style and transform are
        // written.
        QuadPointsSync adapter = new QuadPointsSync();
		adapter.pushState(imageNode.getQuad(), imageModel.getExtra());
		imageNode.reset();
        FillStyleAdapter fillStyleAdapter = new FillStyleAdapter();
        fillStyleAdapter.pushState(imageNode.getFillStyle(), imageModel.getFillStyle());
        TransformedShapeAdapter tAdapter = new TransformedShapeAdapter();
        tAdapter.pushState(imageNode.getTransform(), imageModel.getStyle());
	}

	
	
}
