/*
 * A fixed icon built from Glyph.DASHED_ARROW and a constant, with no state per instance.
 */
package icons;

/**
 * Icon of the "Extend" element type: a dashed line with an open arrowhead.
 */
public class ExtendIcon extends ElementGlyphIcon {

	public ExtendIcon() {
		super(Glyph.DASHED_ARROW, 0xFFF2CC);
	}
}
