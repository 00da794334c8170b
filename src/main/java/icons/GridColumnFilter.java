package icons;

import java.util.regex.Pattern;

/**
 * Search filter of one column of a grid view: a row matches when the text of its cell in the
 * column contains the pattern (or, negated, when it does not).
 */
public class GridColumnFilter extends SearchFilter {
	private final app.GridRowModel rows;

	public GridColumnFilter(app.GridRowModel rows, int columnIndex, String columnName) {
		this.rows = rows;
		setColumnIndex(columnIndex);
		setColumnName(columnName);
	}

	public boolean matches(Pattern pattern, String s, SearchableElement element, TermList termList) {
		Object value = element instanceof GridRow ? rows.getValueAt((GridRow) element, getColumnIndex()) : null;
		String text = value instanceof CellItem[] ? CellItem.toText((CellItem[]) value)
				: value == null ? "" : value.toString();
		boolean found = pattern.matcher(text).find();
		if (found && termList != null && element instanceof GridRow && ((GridRow) element).getModelElement() instanceof TermElement) {
			termList.add((TermElement) ((GridRow) element).getModelElement());
		}
		return found != isNegated();
	}
}
