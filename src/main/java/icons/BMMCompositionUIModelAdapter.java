/*
 * Wraps a BMMCompositionState as an IBMMCompositionUIModel. The constructor casts its argument, so
 * any other ComponentState subtype throws ClassCastException.
 */
package icons;

import com.vp.plugin.diagram.connector.IBMMCompositionUIModel;

public class BMMCompositionUIModelAdapter extends BaseUIModelAdapter implements IBMMCompositionUIModel {
	final protected BMMCompositionState model;

	public BMMCompositionUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (BMMCompositionState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
