/*
 * Names CellStyle's default family and the AWT bold style for callers that build cell fonts by
 * family, size and style.
 */
package icons;

import java.awt.Font;

/**
 * A cell font by family, size and style (see {@link CellStyle}).
 */
public class CellFont extends CellStyle {
	public static final String DEFAULT_FAMILY = DEFAULT_FONT;
	public static final int BOLD_STYLE = Font.BOLD;

	public CellFont(String family, int size, int style) {
		super(family, size, style);
	}
}
