/*
 * Exposes a BPAssociationState on top of the BPMN id connector adapter. The argument must pass
 * both this cast and the parent's BPMNIdConnectorState cast.
 */
package icons;

import com.vp.plugin.diagram.connector.IBPAssociationUIModel;

public class BPAssociationUIModelAdapter extends BPMNIdConnectorUIModelAdapter implements IBPAssociationUIModel {
	final protected BPAssociationState model2;

	public BPAssociationUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model2 = (BPAssociationState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model2;
	}

}
