/*
 * Exposes an ArchiMateInfluenceState as an IArchiMateInfluenceUIModel. Unlike its siblings, this
 * adapter builds on BaseLinkUIModelAdapter rather than BaseUIModelAdapter.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateInfluenceUIModel;

public class ArchiMateInfluenceUIModelAdapter extends BaseLinkUIModelAdapter implements IArchiMateInfluenceUIModel {
	final protected ArchiMateInfluenceState model;

	public ArchiMateInfluenceUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateInfluenceState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
