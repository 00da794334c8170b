/*
 * Extends FontSpec with an italic flag and a TextFormat, which is PLAIN by default. toFont merges
 * the italic flag into the AWT style. The static factories build the 10-point body style in the
 * default font, optionally in italics.
 */
package icons;

import java.awt.Font;

/**
 * The look of the text of a report or sheet cell: its font (family, size, style), italics and
 * layout.
 */
public class CellStyle extends FontSpec {
	/** The font family of exported sheets and reports. */
	public static final String DEFAULT_FONT = "Arial";
	/** The font style of headings. */
	public static final int HEADER_FONT = Font.BOLD;

	private boolean italic;
	private TextFormat format = TextFormat.PLAIN;

	public CellStyle(String font, int size) {
		this(font, size, Font.PLAIN);
	}

	public CellStyle(String font, int size, int style) {
		super(font, size, style);
		// The italic flag starts from the style bits, so new CellStyle(f, 10, Font.BOLD |
		// Font.ITALIC) starts with the flag set.
		italic = (style & Font.ITALIC) != 0;
	}

	/** The plain body style (default font, 10 points). */
	public static CellStyle getDefault() {
		return new CellStyle(DEFAULT_FONT, 10);
	}

	/** The body style, in italics or not. */
	public static CellStyle of(boolean italic) {
		CellStyle style = getDefault();
		style.setItalic(italic);
		return style;
	}

	/** The style of a flow step: alternate steps are shown in italics. */
	public static CellStyle forStep(boolean alternate) {
		return of(alternate);
	}

	public boolean isItalic() {
		return italic;
	}

	public void setItalic(boolean italic) {
		this.italic = italic;
	}

	public TextFormat getFormat() {
		return format;
	}

	public void setFormat(TextFormat format) {
		this.format = format;
	}

	/** The AWT font of the style. */
	public Font toFont() {
		// The flag is ORed onto the stored style. Example: getDefault() with setItalic(true) gives
		// Arial, Font.ITALIC, 10.
		return new Font(getName(), getStyle() | (italic ? Font.ITALIC : 0), getSize());
	}
}
