/*
 * Exposes a CommunicationPathBoxModel state as IArchiMateCommunicationPathBoxUIModel; the
 * constructor throws ClassCastException for any other state, and getModel returns the cast
 * reference.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateCommunicationPathBoxUIModel;

public class ArchiMateCommunicationPathBoxUIModelAdapter extends AbstractShapeUIModel implements IArchiMateCommunicationPathBoxUIModel
{
	protected final CommunicationPathBoxModel model;

	public ArchiMateCommunicationPathBoxUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (CommunicationPathBoxModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model;
	}
}
