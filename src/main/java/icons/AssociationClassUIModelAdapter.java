/*
 * Adapts an AssociationClassState to IAssociationClassUIModel. The constructor casts its argument
 * after passing it to BaseUIModelAdapter, and getModel returns that cast object.
 */
package icons;

import com.vp.plugin.diagram.connector.IAssociationClassUIModel;

public class AssociationClassUIModelAdapter extends BaseUIModelAdapter implements IAssociationClassUIModel {
	final protected AssociationClassState model;

	public AssociationClassUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (AssociationClassState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
