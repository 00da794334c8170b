/*
 * Adapts an ArchiMateFlowState to IArchiMateFlowUIModel. The constructor casts its argument, so
 * any other ComponentState subtype throws ClassCastException.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateFlowUIModel;

public class ArchiMateFlowUIModelAdapter extends BaseUIModelAdapter implements IArchiMateFlowUIModel {
	final protected ArchiMateFlowState model;

	public ArchiMateFlowUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateFlowState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
