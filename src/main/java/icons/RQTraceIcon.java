/*
 * Builds the dashed-arrow element glyph with 0xFFE699, as RQRefineIcon does.
 */
package icons;

/**
 * Icon of the "RQTrace" element type: a dashed line with an open arrowhead.
 */
public class RQTraceIcon extends ElementGlyphIcon {

	public RQTraceIcon() {
		super(Glyph.DASHED_ARROW, 0xFFE699);
	}
}
