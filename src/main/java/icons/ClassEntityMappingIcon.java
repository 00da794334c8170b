/*
 * Draws its icon by passing the dashed-arrow glyph and a fixed numeric value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ClassEntityMapping" element type: a dashed line with an open arrowhead.
 */
public class ClassEntityMappingIcon extends ElementGlyphIcon {

	public ClassEntityMappingIcon() {
		super(Glyph.DASHED_ARROW, 0xDDEBF7);
	}
}
