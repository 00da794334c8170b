/*
 * Adapts a BPDataAssociationState as an IBPDataAssociationUIModel while inheriting the id option.
 * The separate model3 field leaves the parent's model field unhidden.
 */
package icons;

import com.vp.plugin.diagram.connector.IBPDataAssociationUIModel;

public class BPDataAssociationUIModelAdapter extends BPMNIdConnectorUIModelAdapter implements IBPDataAssociationUIModel {
	final protected BPDataAssociationState model3;

	public BPDataAssociationUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model3 = (BPDataAssociationState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model3;
	}

}
