/*
 * Adapts an ArchiMateAssignmentState to IArchiMateAssignmentUIModel. Passing any other
 * ComponentState subtype to the constructor fails the cast with a ClassCastException.
 */
package icons;

import com.vp.plugin.diagram.connector.IArchiMateAssignmentUIModel;

public class ArchiMateAssignmentUIModelAdapter extends BaseUIModelAdapter implements IArchiMateAssignmentUIModel {
	final protected ArchiMateAssignmentState model;

	public ArchiMateAssignmentUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (ArchiMateAssignmentState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
