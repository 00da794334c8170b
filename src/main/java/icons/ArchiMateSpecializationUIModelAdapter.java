/*
 * Exposes an ArchiMateSpecializationState through IArchiMateSpecializationUIModel. The base class
 * gets the object first, then it is cast and stored in the final field that getModel returns.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateSpecializationUIModel;

public class ArchiMateSpecializationUIModelAdapter extends BaseUIModelAdapter implements IArchiMateSpecializationUIModel {
	final protected ArchiMateSpecializationState model;

	public ArchiMateSpecializationUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateSpecializationState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
