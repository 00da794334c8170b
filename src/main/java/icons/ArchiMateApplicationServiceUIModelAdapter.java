/*
 * Exposes an ArchiMateApplicationServiceModel state as IArchiMateApplicationServiceUIModel; the
 * constructor throws ClassCastException for any other state, and getModel returns the cast
 * reference.
 */
package icons;

import com.vp.plugin.diagram.shape.IArchiMateApplicationServiceUIModel;

public class ArchiMateApplicationServiceUIModelAdapter extends AbstractShapeUIModel implements IArchiMateApplicationServiceUIModel
{
	protected final ArchiMateApplicationServiceModel model;

	public ArchiMateApplicationServiceUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArchiMateApplicationServiceModel)model;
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
