/*
 * Extends StateUIModelAdapter for SubmachineStateShape. It inherits all of the state compartment
 * accessors and narrows only getModel.
 */
package icons;

import com.vp.plugin.diagram.shape.ISubmachineStateUIModel;

public class SubmachineStateUIModelAdapter extends StateUIModelAdapter
		implements ISubmachineStateUIModel {

	/**
	 * the original UI model object
	 */
	protected final SubmachineStateShape submachineModel;

	/**
	 * StateUIModelAdapter casts to StateShape first, then this casts to SubmachineStateShape; a
	 * mismatch at either step throws ClassCastException.
	 */
	public SubmachineStateUIModelAdapter(ComponentState model) {
		super(model);
		this.submachineModel = (SubmachineStateShape) model;
	}

	@Override
	public ComponentState getModel() {
		return submachineModel;
	}
}
