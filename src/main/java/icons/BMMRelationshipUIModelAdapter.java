/*
 * Presents a BMMRelationshipState as an IBMMRelationshipUIModel. getModel returns the cast field,
 * which is the same object the constructor received.
 */
package icons;

import com.vp.plugin.diagram.connector.IBMMRelationshipUIModel;

public class BMMRelationshipUIModelAdapter extends BaseUIModelAdapter implements IBMMRelationshipUIModel {
	final protected BMMRelationshipState model;

	public BMMRelationshipUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (BMMRelationshipState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
