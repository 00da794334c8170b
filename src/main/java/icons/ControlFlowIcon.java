/*
 * Passes the arrow glyph and a fixed value to its glyph icon base.
 */
package icons;

/**
 * Icon of the "ControlFlow" element type: a line with an open arrowhead.
 */
public class ControlFlowIcon extends ElementGlyphIcon {

	public ControlFlowIcon() {
		super(Glyph.ARROW, 0xFFF2CC);
	}
}
