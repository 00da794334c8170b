/*
 * Adds no behaviour of its own. The connector interface is met entirely by members inherited from
 * BaseUIModelAdapter, which wraps the given model.
 */
package icons;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of an association-like connector; base of the association and association role
 * adapters.
 */
public class BaseAssociationUIModelAdapter extends BaseUIModelAdapter implements IConnectorUIModel {
	public BaseAssociationUIModelAdapter(ComponentState model) {
		super(model);
	}
}
