/*
 * Exposes an ArchiMateAssociationState through IArchiMateAssociationUIModel. The final field holds
 * the cast state, so getModel always returns the object given at construction.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateAssociationUIModel;

public class ArchiMateAssociationUIModelAdapter extends BaseUIModelAdapter implements IArchiMateAssociationUIModel {
	final protected ArchiMateAssociationState model;

	public ArchiMateAssociationUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateAssociationState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
