/*
 * Wraps an ArchiMateCompositionState as an IArchiMateCompositionUIModel. The constructor hands the
 * object to the base class and then casts it, which fails for other state types.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateCompositionUIModel;

public class ArchiMateCompositionUIModelAdapter extends BaseUIModelAdapter implements IArchiMateCompositionUIModel {
	final protected ArchiMateCompositionState model;

	public ArchiMateCompositionUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateCompositionState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
