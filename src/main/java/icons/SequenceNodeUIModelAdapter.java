/*
 * Wraps a SequenceNodeShape as an ISequenceNodeUIModel; getModel returns the wrapped shape and
 * everything else comes from the base.
 */
package icons;

import com.vp.plugin.diagram.shape.ISequenceNodeUIModel;

public class SequenceNodeUIModelAdapter extends AbstractShapeUIModel implements
		ISequenceNodeUIModel {

	/**
	 * the original UI model object
	 */
	protected final SequenceNodeShape model;

	/**
	 * Throws ClassCastException for any ComponentState that is not a SequenceNodeShape.
	 */
	public SequenceNodeUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SequenceNodeShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}
}
