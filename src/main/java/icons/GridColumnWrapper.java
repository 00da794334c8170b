/*
 * Exposes a ModelElement2 as an IGridDiagramColumn, with all behaviour inherited from
 * MetaModelElementWrapper.
 */
package icons;

import com.vp.plugin.model.IGridDiagramColumn;

/**
 * Plug-in view of a column of a grid diagram.
 */
public class GridColumnWrapper extends MetaModelElementWrapper implements IGridDiagramColumn {

	public GridColumnWrapper(ModelElement2 column) {
		super(column);
	}
}
