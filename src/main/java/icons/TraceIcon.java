/*
 * Hands DASHED_ARROW and a fixed number to ElementGlyphIcon, which draws the icon.
 */
package icons;

/**
 * Icon of the "Trace" element type: a dashed line with an open arrowhead.
 */
public class TraceIcon extends ElementGlyphIcon {

	public TraceIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
