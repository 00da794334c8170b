package icons;

import com.vp.plugin.diagram.shape.IArchiMateAssessmentUIModel;

/**
 * Exposes an AssessmentModel state as IArchiMateAssessmentUIModel; the constructor casts the state
 * to that type, and getModel returns it.
 */
public class ArchiMateAssessmentUIModelAdapter extends AbstractShapeUIModel implements IArchiMateAssessmentUIModel
{
	protected final AssessmentModel model;

	public ArchiMateAssessmentUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (AssessmentModel)model;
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
