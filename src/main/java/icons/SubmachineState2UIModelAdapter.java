/*
 * Adapts a SubmachineState2Shape on the shared State2 adapter base. It overrides getModel and
 * reports image-display support from the shape.
 */
package icons;

import com.vp.plugin.diagram.shape.ISubmachineState2UIModel;

public class SubmachineState2UIModelAdapter extends
		AbstractState2UIModelAdapter implements ISubmachineState2UIModel {

	/**
	 * the original UI model object
	 */
	protected final SubmachineState2Shape model;

	public SubmachineState2UIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SubmachineState2Shape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

	/**
	 * Calls checkAccess with the getter key, then answers from the shape instead of the base
	 * adapter.
	 */
	@Override
	public boolean isSupportDisplayImage() {
		model.checkAccess("7UdFrDg2Pl");
		return model.isSupportDisplayImage();
	}
}
