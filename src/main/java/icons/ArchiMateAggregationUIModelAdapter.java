/*
 * Wraps an ArchiMateAggregationState as an IArchiMateAggregationUIModel. getModel returns the same
 * object the constructor received and cast, so callers see the narrowed state.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateAggregationUIModel;

public class ArchiMateAggregationUIModelAdapter extends BaseUIModelAdapter implements IArchiMateAggregationUIModel {
	final protected ArchiMateAggregationState model;

	public ArchiMateAggregationUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateAggregationState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
