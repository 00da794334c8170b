/*
 * Presents an ArchiMateRealizationState as an IArchiMateRealizationUIModel. The final field keeps
 * the cast state, and getModel returns that object unchanged.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateRealizationUIModel;

public class ArchiMateRealizationUIModelAdapter extends BaseUIModelAdapter implements IArchiMateRealizationUIModel {
	final protected ArchiMateRealizationState model;

	public ArchiMateRealizationUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateRealizationState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
