/*
 * Wraps a SignalSendingShape as an ISignalSendingUIModel, overriding only getModel to return the
 * wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISignalSendingUIModel;

public class SignalSendingUIModelAdapter extends AbstractShapeUIModel implements
		ISignalSendingUIModel {

	/**
	 * the original UI model object
	 */
	protected final SignalSendingShape model;

	/**
	 * Throws ClassCastException for any ComponentState that is not a SignalSendingShape.
	 */
	public SignalSendingUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SignalSendingShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}
}
