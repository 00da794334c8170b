/*
 * Adapts an ArchiMateNetworkState and forwards one int show option. The setter calls
 * prepareChange() before the write and touches the state with a write tag afterwards. The getter
 * touches the state with a read tag before reading.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateNetworkUIModel;

public class ArchiMateNetworkUIModelAdapter extends BaseUIModelAdapter implements IArchiMateNetworkUIModel {
	final protected ArchiMateNetworkState model;

	public ArchiMateNetworkUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateNetworkState) model_;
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
