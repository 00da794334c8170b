/*
 * Exposes an AnalysisModelNodeModel state as IAnalysisModelNodeUIModel and forwards its
 * target-model flag. The setter calls ensureWritable before writing and records an access
 * afterwards; the getter records an access before reading.
 */
package icons;

import com.vp.plugin.diagram.shape.IAnalysisModelNodeUIModel;

public class AnalysisModelNodeUIModelAdapter extends AnalysisShapeUIModelAdapter implements IAnalysisModelNodeUIModel
{
	protected final AnalysisModelNodeModel model9;

	public AnalysisModelNodeUIModelAdapter(ComponentState model)
	{
		super(model);
		// The base constructor has already cast the state to AnalysisShapeModel; this cast must
		// succeed as well.
		model9 = (AnalysisModelNodeModel)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model9;
	}

	/*
	 * @see icons.AnalysisModelNodeModel#setTargetModel()
	 */
	public void setTargetModel(boolean value)
	{
		// If this throws, the flag is not written and no access is recorded.
		ensureWritable();
		model9.setTargetModel(value);
		model9.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.AnalysisModelNodeModel#isTargetModel()
	 */
	public boolean isTargetModel()
	{
		model9.recordAccess("7UdFrDg2Pl");
		return model9.isTargetModel();
	}
}
