/*
 * Static factory for the cell renderers used when writing report sheets: heading and body
 * renderers built on a 10 point style, and copies of a column hint with the wrap flag set.
 */
package icons;

import java.awt.Font;

/**
 * Makes the cell renderers of exported sheets.
 */
public final class RendererFactory {
	private RendererFactory() {
	}

	/**
	 * The renderer of the heading or body cells of a sheet written in the given format version:
	 * headings are bold, body text wraps.
	 */
	public static CellRenderer create(String version, boolean header) {
		CellRenderer renderer = new CellRenderer(new CellStyle(CellStyle.DEFAULT_FONT, 10,
				header ? Font.BOLD : Font.PLAIN));
		renderer.setWrapText(!header);
		return renderer;
	}

	/** A plain body renderer. */
	public static CellRenderer createRenderer() {
		return new CellRenderer(CellStyle.getDefault());
	}

	/** A copy of the hint's renderer that wraps (or not). */
	public static CellRenderer wrap(ColumnHint hint, boolean wrap) {
		// Any hint that is not a CellRenderer, null included, gives a new default renderer instead
		// of a copy, because instanceof is false for null.
		CellRenderer renderer = hint instanceof CellRenderer ? new CellRenderer((CellRenderer) hint) : new CellRenderer();
		renderer.setWrapText(wrap);
		return renderer;
	}

	/** A copy of the hint that does not wrap; a null hint gives a plain renderer. */
	public static ColumnHint unwrap(ColumnHint hint) {
		return wrap(hint, false);
	}

	/** Whether a cell type matches a type name, ignoring case ("Text" matches "text"). */
	public static boolean matches(String cellType, String typeName) {
		// Null on either side gives false rather than an exception.
		return cellType != null && typeName != null && cellType.equalsIgnoreCase(typeName);
	}
}
