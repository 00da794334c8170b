/*
 * Adds only the IConnectorUIModel type to BaseUIModelAdapter, so a wrapped component state can be
 * handed on as a connector.
 */
package icons;

import com.vp.plugin.diagram.IConnectorUIModel;

/**
 * Plug-in view of a link connector (e.g. an ArchiMate influence); base of link adapters.
 */
public class BaseLinkUIModelAdapter extends BaseUIModelAdapter implements IConnectorUIModel {
	public BaseLinkUIModelAdapter(ComponentState model) {
		super(model);
	}
}
