/*
 * Wraps a SubactivityShape as an ISubactivityUIModel, overriding only getModel to return the
 * wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISubactivityUIModel;

public class SubactivityUIModelAdapter extends AbstractShapeUIModel implements
		ISubactivityUIModel {

	/**
	 * the original UI model object
	 */
	protected final SubactivityShape model;

	/**
	 * Throws ClassCastException unless given a SubactivityShape.
	 */
	public SubactivityUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SubactivityShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
