/*
 * Wraps a SequenceElementShape for ISequenceElementUIModel and serves as the base that the
 * concurrent adapter builds on.
 */
package icons;

import com.vp.plugin.diagram.shape.ISequenceElementUIModel;

public class SequenceElementUIModelAdapter extends AbstractShapeUIModel
		implements ISequenceElementUIModel {

	/**
	 * the original UI model object
	 */
	protected final SequenceElementShape model;

	/**
	 * Subclasses pass their own shape through here, so it must be at least a SequenceElementShape.
	 */
	public SequenceElementUIModelAdapter(ComponentState model) {
		super(model);
		this.model = (SequenceElementShape) model;
	}

	@Override
	public ComponentState getModel() {
		return model;
	}

}
