/*
 * Wraps a StructuredActivityNodeShape as an IStructuredActivityNodeUIModel; getModel returns the
 * wrapped shape and the base supplies the rest.
 */
package icons;

import com.vp.plugin.diagram.shape.IStructuredActivityNodeUIModel;

public class StructuredActivityNodeUIModelAdapter extends
		AbstractShapeUIModel implements IStructuredActivityNodeUIModel {

	/**
	 * the original UI model object
	 */
	protected final StructuredActivityNodeShape model;

	/**
	 * Throws ClassCastException unless given a StructuredActivityNodeShape.
	 */
	public StructuredActivityNodeUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StructuredActivityNodeShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}
}
