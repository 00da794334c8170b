/*
 * Hands ElementGlyphIcon the DASHED_ARROW glyph and the value other SoaML icons pass.
 */
package icons;

/**
 * Icon of the "SoaMLCategorization" element type: a dashed line with an open arrowhead.
 */
public class SoaMLCategorizationIcon extends ElementGlyphIcon {

	public SoaMLCategorizationIcon() {
		super(Glyph.DASHED_ARROW, 0xDEEBF7);
	}
}
