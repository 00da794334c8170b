/*
 * Wraps an SEVPRectangleShape as an ISEVPRectangleUIModel; the only override returns the wrapped
 * shape from getModel.
 */
package icons;

import com.vp.plugin.diagram.shape.ISEVPRectangleUIModel;

public class SEVPRectangleUIModelAdapter extends AbstractUIModelAdapter
		implements ISEVPRectangleUIModel {

	/**
	 * the original UI model object
	 */
	protected final SEVPRectangleShape model;

	/**
	 * Any other ComponentState makes this cast throw ClassCastException.
	 */
	public SEVPRectangleUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SEVPRectangleShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
