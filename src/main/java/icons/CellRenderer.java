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

	public void setOption(String key, Object value) {
		options.put(key, value);
	}

	public Object getOption(String key) {
		return options.get(key);
	}
}
