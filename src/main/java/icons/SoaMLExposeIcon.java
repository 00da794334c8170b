/*
 * Hands ElementGlyphIcon the DASHED_ARROW glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLExpose" element type: a dashed line with an open arrowhead.
 */
public class SoaMLExposeIcon extends ElementGlyphIcon {

	public SoaMLExposeIcon() {
		super(Glyph.DASHED_ARROW, 0xDEEBF7);
	}
}
