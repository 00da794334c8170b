/*
 * Presents an ArchiMateUsedByState as an IArchiMateUsedByUIModel. The constructor cast fails with
 * ClassCastException for any other state type.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateUsedByUIModel;

public class ArchiMateUsedByUIModelAdapter extends BaseUIModelAdapter implements IArchiMateUsedByUIModel {
	final protected ArchiMateUsedByState model;

	public ArchiMateUsedByUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateUsedByState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
