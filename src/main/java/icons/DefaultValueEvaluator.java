/*
 * Reads a tree of elements from a sheet. evaluate fills the element's attributes with readBlock,
 * then scans downward for child names one column to the right. For each child it builds a
 * TreeElement and hands off to an evaluator chosen by the child's name, which reads the child's
 * own block and children. Each call returns the last row it used, and the scan resumes after that
 * row, so no row is read twice.
 */
package icons;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the block of one element back from a sheet. The block starts with the element's name in
 * the evaluated column; the cells right of it hold the column headings, and the cells below the
 * headings the values. Each heading with its value becomes an attribute of the element. Unless
 * recursion stops, the blocks that follow one column further right are read as its children.
 */
public class DefaultValueEvaluator implements ValueEvaluator {

	/**
	 * flags is passed on as the row of the name cell: a block at column 0 row 4 has headings on
	 * row 4, values on row 5, and returns 5 when recursion stops.
	 */
	public int evaluate(SheetData ws, int depth, int flags, TreeElement elem, boolean recursionStop, ColumnSettings cs) {
		int last = readBlock(ws, depth, flags, null, elem);
		if (recursionStop) {
			return last;
		}
		// Child blocks: the element column is blank and the next column names a child.
		for (int row = last + 1; row < ws.getRowCount(); row++) {
			// A non-blank cell in the element's own column starts the next sibling block, so the
			// scan for children ends there.
			if (!isBlank(ws.getText(depth, row))) {
				break;
			}
			String childName = ws.getText(depth + 1, row);
			if (isBlank(childName)) {
				// Rows blank in both columns are skipped, so blank lines may separate children.
				continue;
			}
			TreeElement child = new TreeElement();
			child.setValue(childName.trim());
			// The child evaluator is chosen by the child's name and reads from the child's row at
			// depth+1. It returns the child's last row, and the loop's row++ continues after it.
			row = EvaluatorFactory.getInstance().createEvaluator(childName.trim()).evaluate(ws, depth + 1, row, child, false, cs);
			elem.addChild(child);
			// last follows the furthest child row, so the caller resumes below all descendants.
			last = row;
		}
		return last;
	}

	/** Reads the block like the other form, keeping only the columns whose headings are listed (all when null). */
	public int evaluate(SheetData ws, int depth, int flags, String[] paths, TreeElement elem, ColumnSettings cs) {
		// flags again serves as the name cell's row. This form never reads children; a null path
		// list keeps every heading.
		return readBlock(ws, depth, flags, paths == null ? null : Arrays.asList(paths), elem);
	}

	/**
	 * Adds an attribute per heading right of the name cell, up to the first blank heading, with the
	 * value below it; returns the row of the values.
	 */
	protected int readBlock(SheetData ws, int column, int row, List headings, TreeElement elem) {
		// Values always sit one row below the headings.
		int valueRow = row + 1;
		for (int col = column + 1; col < ws.getColumnCount(); col++) {
			String heading = ws.getText(col, row);
			// The first blank heading ends the block even if more headings follow to its right.
			if (isBlank(heading)) {
				break;
			}
			heading = heading.trim();
			if (headings != null && !headings.contains(heading)) {
				// Filtered-out headings are skipped but the scan goes on, so later listed headings
				// are still read.
				continue;
			}
			NodeAttribute attribute = new NodeAttribute(heading, ws.getText(col, valueRow), true);
			// Each attribute records its heading and the cell its value came from.
			attribute.setHeader(heading);
			attribute.setColumn(col);
			attribute.setRow(valueRow);
			elem.addAttribute(attribute);
		}
		return valueRow;
	}

	protected static boolean isBlank(String text) {
		// Null and whitespace-only texts both count as blank.
		return text == null || text.trim().length() == 0;
	}
}
