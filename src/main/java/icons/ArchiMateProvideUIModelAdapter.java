/*
 * Wraps an ArchiMateProvideState as an IArchiMateProvideUIModel. The constructor casts its
 * argument after the base class receives it, so the wrong type fails there.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateProvideUIModel;

public class ArchiMateProvideUIModelAdapter extends BaseUIModelAdapter implements IArchiMateProvideUIModel {
	final protected ArchiMateProvideState model;

	public ArchiMateProvideUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateProvideState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
