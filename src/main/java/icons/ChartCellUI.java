/*
 * Plug-in counterpart of ChartCellSpec, holding the row and column elements, one code and a code
 * array exactly as given.
 */
package icons;

import com.vp.plugin.model.IChartCode;
import com.vp.plugin.model.IModelElement;

/**
 * A cell of a chart diagram as plug-ins read it: its row and column element, its (first) code and
 * all its codes.
 */
public class ChartCellUI {
	private final IModelElement rowElement;
	private final IModelElement columnElement;
	private final IChartCode code;
	private final IChartCode[] codes;

	public ChartCellUI(IModelElement rowElement, IModelElement columnElement, IChartCode code, IChartCode[] codes) {
		this.rowElement = rowElement;
		this.columnElement = columnElement;
		// code is stored as passed and is not derived from codes, so the two agree only if the
		// caller built them that way. The array is kept without a copy, and getCodes() returns
		// that same array.
		this.code = code;
		this.codes = codes;
	}

	public IModelElement getRowElement() {
		return rowElement;
	}

	public IModelElement getColumnElement() {
		return columnElement;
	}

	/** The cell's code; null when it holds none. */
	public IChartCode getCode() {
		return code;
	}

	public IChartCode[] getCodes() {
		return codes;
	}
}
