/*
 * Wraps a SignalReceiptShape as an ISignalReceiptUIModel; only getModel is overridden to return
 * the wrapped shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISignalReceiptUIModel;

public class SignalReceiptUIModelAdapter extends AbstractShapeUIModel implements
		ISignalReceiptUIModel {

	/**
	 * the original UI model object
	 */
	protected final SignalReceiptShape model;

	/**
	 * Throws ClassCastException unless given a SignalReceiptShape.
	 */
	public SignalReceiptUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SignalReceiptShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
