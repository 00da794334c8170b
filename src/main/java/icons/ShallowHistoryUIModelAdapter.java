/*
 * Wraps a ShallowHistoryShape as an IShallowHistoryUIModel, overriding only getModel to return the
 * wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.IShallowHistoryUIModel;

public class ShallowHistoryUIModelAdapter extends AbstractShapeUIModel
		implements IShallowHistoryUIModel {

	/**
	 * the original UI model object
	 */
	protected final ShallowHistoryShape model;

	/**
	 * Throws ClassCastException unless given a ShallowHistoryShape.
	 */
	public ShallowHistoryUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (ShallowHistoryShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
