/*
 * Wraps a SubLevelOutFlowShape as an ISubLevelOutFlowUIModel; only getModel is overridden,
 * returning the wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISubLevelOutFlowUIModel;

public class SubLevelOutFlowUIModelAdapter extends AbstractShapeUIModel
		implements ISubLevelOutFlowUIModel {

	/**
	 * the original UI model object
	 */
	protected final SubLevelOutFlowShape model;

	/**
	 * Throws ClassCastException unless given a SubLevelOutFlowShape.
	 */
	public SubLevelOutFlowUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SubLevelOutFlowShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}
}
