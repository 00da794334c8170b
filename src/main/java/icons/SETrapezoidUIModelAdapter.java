/*
 * Wraps an SETrapezoidShape as an ISETrapezoidUIModel, adding nothing to the base adapter beyond a
 * getModel that returns the wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISETrapezoidUIModel;

public class SETrapezoidUIModelAdapter extends AbstractUIModelAdapter
		implements ISETrapezoidUIModel {

	/**
	 * the original UI model object
	 */
	protected final SETrapezoidShape model;

	public SETrapezoidUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SETrapezoidShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
