/*
 * Exposes an ArchiMateContractModel state as IArchiMateContractUIModel; the constructor casts the
 * state to that type, and getModel returns it.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateContractUIModel;

public class ArchiMateContractUIModelAdapter extends AbstractShapeUIModel implements IArchiMateContractUIModel
{
	protected final ArchiMateContractModel model;

	public ArchiMateContractUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateContractModel)model;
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
