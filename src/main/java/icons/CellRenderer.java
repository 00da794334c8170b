/*
 * Describes how a sheet cell is drawn: an optional font, a number format, text wrapping and a map
 * of named options. Wrapping is switched on by the constructor when the font is a CellStyle whose
 * format is WRAP. setOption checks the key, and the value type of REPORT_GRID, before it stores
 * the option.
 */
package icons;

import java.util.HashMap;
import java.util.Map;

/**
 * How a sheet cell is shown: its font, its number format, whether its text wraps, and named
 * options.
 */
public class CellRenderer implements ColumnHint {
	private FontSpec font;
	private String numberFormat;
	private boolean wrapText;
	private final Map<String, Object> options = new HashMap<String, Object>();

	/** A renderer with the sheet's default font. */
	public CellRenderer() {
	}

	public CellRenderer(FontSpec font) {
		this.font = font;
		// Only a CellStyle carries a TextFormat, so any other FontSpec leaves wrapping off until
		// setWrapText is called.
		if (font instanceof CellStyle && ((CellStyle) font).getFormat() == TextFormat.WRAP) {
			wrapText = true;
		}
	}

	/** A renderer of numbers in the format (see {@link CellStyles}). */
	public CellRenderer(String numberFormat) {
		this.numberFormat = numberFormat;
	}

	/** A copy of the renderer. */
	public CellRenderer(CellRenderer other) {
		this.font = other.font;
		this.numberFormat = other.numberFormat;
		this.wrapText = other.wrapText;
		// The map is copied entry by entry, so a later setOption on either renderer does not show
		// in the other. The option values themselves are shared.
		this.options.putAll(other.options);
	}

	/** The font, or null for the sheet's default font. */
	public FontSpec getFont() {
		return font;
	}

	public String getNumberFormat() {
		return numberFormat;
	}

	public boolean isWrapText() {
		return wrapText;
	}

	public void setWrapText(boolean wrapText) {
		this.wrapText = wrapText;
	}

	/**
	 * Sets an option of the renderer. A null key, or a value that does not suit its key (the
	 * {@link CellRendererKeys#REPORT_GRID} option takes a {@link GridBase}), is refused.
	 */
	public void setOption(String key, Object value) throws ReportException {
		if (key == null) {
			throw new ReportException("No option name");
		}
		// A null value passes this check, so REPORT_GRID can be set to null, and the HashMap
		// stores the null.
		if (CellRendererKeys.REPORT_GRID.equals(key) && value != null && !(value instanceof GridBase)) {
			throw new ReportException("Option " + key + " takes a grid, not " + value.getClass().getName());
		}
		options.put(key, value);
	}

	/**
	 * Gives null both for a key that was never set and for a key set to null.
	 */
	public Object getOption(String key) {
		return options.get(key);
	}
}
