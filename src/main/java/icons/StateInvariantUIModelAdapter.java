/*
 * Wraps a StateInvariantShape as an IStateInvariantUIModel, overriding only getModel to return the
 * wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.IStateInvariantUIModel;

public class StateInvariantUIModelAdapter extends AbstractShapeUIModel
		implements IStateInvariantUIModel {

	/**
	 * the original UI model object
	 */
	protected final StateInvariantShape model;

	/**
	 * Throws ClassCastException unless given a StateInvariantShape.
	 */
	public StateInvariantUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StateInvariantShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
