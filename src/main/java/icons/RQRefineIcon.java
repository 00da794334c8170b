/*
 * Same glyph and value as RQTraceIcon: Glyph.DASHED_ARROW with 0xFFE699.
 */
package icons;

/**
 * Icon of the "RQRefine" element type: a dashed line with an open arrowhead.
 */
public class RQRefineIcon extends ElementGlyphIcon {

	public RQRefineIcon() {
		super(Glyph.DASHED_ARROW, 0xFFE699);
	}
}
