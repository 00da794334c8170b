/*
 * Adapts a BPMNIdConnectorState and forwards its int show-id option. The setter runs
 * prepareChange(), then the write, then the write tag, and the getter touches with a read tag
 * before reading. Subclasses must pass a state that is also a BPMNIdConnectorState, because this
 * constructor casts it.
 */
package icons;

import com.vp.plugin.diagram.connector.IBPMNIdConnectorUIModel;

public class BPMNIdConnectorUIModelAdapter extends BaseUIModelAdapter implements IBPMNIdConnectorUIModel {
	final protected BPMNIdConnectorState model;

	public BPMNIdConnectorUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (BPMNIdConnectorState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

	public void setShowIdOption(int value) {
		prepareChange();
		model.setShowIdOption(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getShowIdOption() {
		model.touch("7UdFrDg2Pl");
		return model.getShowIdOption();
	}

}
