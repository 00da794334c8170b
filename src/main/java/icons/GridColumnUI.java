/*
 * Immutable pair of a heading string and a plug-in grid column element, both set in the
 * constructor and returned as given.
 */
package icons;

import com.vp.plugin.model.IGridDiagramColumn;

/**
 * A column of a grid diagram as plug-ins read it: its heading and the column element.
 */
public class GridColumnUI {
	private final String title;
	private final IGridDiagramColumn column;

	public GridColumnUI(String title, IGridDiagramColumn column) {
		this.title = title;
		this.column = column;
	}

	public String getTitle() {
		return title;
	}

	public IGridDiagramColumn getColumn() {
		return column;
	}
}
