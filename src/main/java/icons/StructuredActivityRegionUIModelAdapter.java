/*
 * Wraps a StructuredActivityRegionShape as an IStructuredActivityRegionUIModel, overriding only
 * getModel to return the wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.IStructuredActivityRegionUIModel;

public class StructuredActivityRegionUIModelAdapter extends
		AbstractShapeUIModel implements IStructuredActivityRegionUIModel {

	/**
	 * the original UI model object
	 */
	protected final StructuredActivityRegionShape model;

	/**
	 * Throws ClassCastException for any ComponentState that is not a
	 * StructuredActivityRegionShape.
	 */
	public StructuredActivityRegionUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StructuredActivityRegionShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
