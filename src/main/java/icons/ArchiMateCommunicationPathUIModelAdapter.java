/*
 * Adapts an ArchiMateCommunicationPathState to its plugin interface and forwards a single int show
 * option. setShowOption calls prepareChange() before writing, then touches the state with a write
 * tag. getShowOption touches the state with a separate read tag before returning the value.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateCommunicationPathUIModel;

public class ArchiMateCommunicationPathUIModelAdapter extends BaseUIModelAdapter implements IArchiMateCommunicationPathUIModel {
	final protected ArchiMateCommunicationPathState model;

	public ArchiMateCommunicationPathUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateCommunicationPathState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

	public void setShowOption(int value) {
		prepareChange();
		model.setShowOption(value);
		model.touch("6UdFrPl2Dg");
	}

	public int getShowOption() {
		model.touch("7UdFrDg2Pl");
		return model.getShowOption();
	}

}
