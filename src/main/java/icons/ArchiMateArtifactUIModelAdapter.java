package icons;

import com.vp.plugin.diagram.shape.IArchiMateArtifactUIModel;

/**
 * Adapts an ArtifactFigure state to IArchiMateArtifactUIModel and forwards its show option. The
 * getter records an access before reading. The setter checks ensureWritable, writes, then records
 * an access with a second tag.
 */
public class ArchiMateArtifactUIModelAdapter extends AbstractShapeUIModel implements IArchiMateArtifactUIModel
{
	protected final ArtifactFigure model;

	public ArchiMateArtifactUIModelAdapter(ComponentState model)
	{
		super(model);
		this.model = (ArtifactFigure)model;
	}

	/*
	 * @see icons.AbstractShapeUIModel#getModel()
	 */
	@Override
	public ComponentState getModel()
	{
		return model;
	}

	/*
	 * @see icons.ArtifactFigure#setShowOption()
	 */
	public void setShowOption(int value)
	{
		// If this throws, the figure is not changed.
		ensureWritable();
		model.setShowOption(value);
		model.recordAccess("6UdFrPl2Dg");
	}

	/*
	 * @see icons.ArtifactFigure#getShowOption()
	 */
	public int getShowOption()
	{
		model.recordAccess("7UdFrDg2Pl");
		return model.getShowOption();
	}
}
