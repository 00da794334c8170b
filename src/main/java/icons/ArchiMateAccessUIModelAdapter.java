/*
 * Exposes an ArchiMateAccessState as an IArchiMateAccessUIModel. The base class receives the same
 * object first, and then the constructor casts it to the narrower type.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateAccessUIModel;

public class ArchiMateAccessUIModelAdapter extends BaseUIModelAdapter implements IArchiMateAccessUIModel {
	final protected ArchiMateAccessState model;

	public ArchiMateAccessUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateAccessState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
