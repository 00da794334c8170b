/*
 * Extends the sequence element adapter for SequenceConcurrentShape and adds a sequence object id.
 * The id is read and written on the shape using the same beforeModify and checkAccess steps as
 * other accessors.
 */
package icons;

import com.vp.plugin.diagram.shape.ISequenceConcurrentUIModel;

public class SequenceConcurrentUIModelAdapter extends
		SequenceElementUIModelAdapter implements ISequenceConcurrentUIModel {

	/**
	 * the original UI model object
	 */
	protected final SequenceConcurrentShape concurrentModel;

	/**
	 * The superclass first casts to SequenceElementShape, then this narrows further; either cast
	 * can throw ClassCastException.
	 */
	public SequenceConcurrentUIModelAdapter(ComponentState model) {
		super(model);
		this.concurrentModel = (SequenceConcurrentShape) model;
	}

	@Override
	public ComponentState getModel() {
		return concurrentModel;
	}

	public void setSequenceObjectId(String sequenceObjectId) {
		beforeModify();
		concurrentModel.setSequenceObjectId(sequenceObjectId);
		concurrentModel.checkAccess("6UdFrPl2Dg");
	}

	public String getSequenceObjectId() {
		concurrentModel.checkAccess("7UdFrDg2Pl");
		return concurrentModel.getSequenceObjectId();
	}
}
