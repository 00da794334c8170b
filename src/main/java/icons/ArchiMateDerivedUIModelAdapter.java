/*
 * Presents an ArchiMateDerivedState as an IArchiMateDerivedUIModel. getModel returns the narrowed
 * field, which is the same object passed to the constructor.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateDerivedUIModel;

public class ArchiMateDerivedUIModelAdapter extends BaseUIModelAdapter implements IArchiMateDerivedUIModel {
	final protected ArchiMateDerivedState model;

	public ArchiMateDerivedUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateDerivedState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
