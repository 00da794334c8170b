/*
 * Holds one cell of a chart built by ChartDataFactory; the code array is copied both on the way in
 * and on the way out.
 */
package icons;

/**
 * A cell of a built chart: its row and column element and the codes the chart relationship between
 * them holds (none when they are not related).
 */
public class ChartCellSpec {
	private final DiagramElement rowElement;
	private final DiagramElement columnElement;
	private final ChartCodeElement[] codes;

	public ChartCellSpec(DiagramElement rowElement, DiagramElement columnElement, ChartCodeElement[] codes) {
		this.rowElement = rowElement;
		this.columnElement = columnElement;
		// Cloning means later changes to the caller's array don't reach the cell. Null becomes an
		// empty array, so codes is never null.
		this.codes = codes == null ? new ChartCodeElement[0] : codes.clone();
	}

	public DiagramElement getRowElement() {
		return rowElement;
	}

	public DiagramElement getColumnElement() {
		return columnElement;
	}

	/** The first code of the cell; null when the cell holds none. */
	public ChartCodeElement getCode() {
		return codes.length == 0 ? null : codes[0];
	}

	/** All codes of the cell, in order; empty when it holds none. */
	public ChartCodeElement[] getCodeList() {
		// Returns a clone, so callers can't change the cell's codes; getCode() reads the same
		// first entry.
		return codes.clone();
	}
}
