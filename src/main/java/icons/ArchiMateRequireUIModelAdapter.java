/*
 * Adapts an ArchiMateRequireState to IArchiMateRequireUIModel. Any other ComponentState subtype
 * passed to the constructor throws ClassCastException at the cast.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateRequireUIModel;

public class ArchiMateRequireUIModelAdapter extends BaseUIModelAdapter implements IArchiMateRequireUIModel {
	final protected ArchiMateRequireState model;

	public ArchiMateRequireUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateRequireState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
