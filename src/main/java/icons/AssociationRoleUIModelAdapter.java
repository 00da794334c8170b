/*
 * Exposes an AssociationRoleState as an IAssociationRoleUIModel on top of
 * BaseAssociationUIModelAdapter. The argument must be an AssociationRoleState, or the cast throws.
 */
package icons;

import com.vp.plugin.diagram.connector.IAssociationRoleUIModel;

public class AssociationRoleUIModelAdapter extends BaseAssociationUIModelAdapter implements IAssociationRoleUIModel {
	final protected AssociationRoleState model;

	public AssociationRoleUIModelAdapter(ComponentState model_) {
		super(model_);
		this.model = (AssociationRoleState) model_;
	}
	@Override
	public ComponentState getModel() {
		return model;
	}

}
