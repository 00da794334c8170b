/*
 * Wraps a SubLevelInFlowShape as an ISubLevelInFlowUIModel, overriding only getModel to return the
 * wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISubLevelInFlowUIModel;

public class SubLevelInFlowUIModelAdapter extends AbstractShapeUIModel
		implements ISubLevelInFlowUIModel {

	/**
	 * the original UI model object
	 */
	protected final SubLevelInFlowShape model;

	/**
	 * Throws ClassCastException unless given a SubLevelInFlowShape.
	 */
	public SubLevelInFlowUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SubLevelInFlowShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
