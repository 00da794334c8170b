/*
 * Icon for ExceptionHandler elements, built from the ARROW glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "ExceptionHandler" element type: a line with an open arrowhead.
 */
public class ExceptionHandlerIcon extends ElementGlyphIcon {

	public ExceptionHandlerIcon() {
		super(Glyph.ARROW, 0xFFF2CC);
	}
}
