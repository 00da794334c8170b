/*
 * Presents an AnchorState to the plugin API as an IAnchorUIModel. The constructor casts its
 * argument, so any other ComponentState subtype throws ClassCastException.
 */
package icons;

import com.vp.plugin.diagram.connector.IAnchorUIModel;

public class AnchorUIModelAdapter extends BaseUIModelAdapter implements IAnchorUIModel {
	final protected AnchorState model;

	public AnchorUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (AnchorState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
