/*
 * Wraps a SendSignalActionShape for ISendSignalActionShapeUIModel. The only added behaviour
 * reports whether the shape supports displaying an image.
 */
package icons;

import com.vp.plugin.diagram.shape.ISendSignalActionShapeUIModel;

public class SendSignalActionUIModelAdapter extends AbstractShapeUIModel
		implements ISendSignalActionShapeUIModel {

	/**
	 * the original UI model object
	 */
	protected final SendSignalActionShape model;

	public SendSignalActionUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SendSignalActionShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * Calls checkAccess with the getter key, then asks the shape instead of using the base
	 * adapter's answer.
	 */
	@Override
	public boolean isSupportDisplayImage() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}
}
