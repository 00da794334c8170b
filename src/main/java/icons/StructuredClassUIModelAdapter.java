/*
 * Adapts a StructuredClassShape on the structured adapter base. It overrides getModel and reports
 * image-display support from the shape.
 */
package icons;

import com.vp.plugin.diagram.shape.IStructuredClassUIModel;

public class StructuredClassUIModelAdapter extends
		AbstractStructuredUIModelAdapter implements IStructuredClassUIModel {

	/**
	 * the original UI model object
	 */
	protected final StructuredClassShape model;

	public StructuredClassUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (StructuredClassShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * Calls checkAccess with the getter key, then takes the answer from the shape rather than the
	 * base adapter.
	 */
	@Override
	public boolean isSupportDisplayImage() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}

}
