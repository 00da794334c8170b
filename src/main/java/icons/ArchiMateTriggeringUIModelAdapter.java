/*
 * Wraps an ArchiMateTriggeringState as an IArchiMateTriggeringUIModel. getModel returns the
 * narrowed field, which is the same object the constructor received.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateTriggeringUIModel;

public class ArchiMateTriggeringUIModelAdapter extends BaseUIModelAdapter implements IArchiMateTriggeringUIModel {
	final protected ArchiMateTriggeringState model;

	public ArchiMateTriggeringUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateTriggeringState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
