/*
 * Hands the dashed-arrow glyph and a colour value to ElementGlyphIcon and adds nothing else.
 */
package icons;

/**
 * Icon of the "Substitution" element type: a dashed line with an open arrowhead.
 */
public class SubstitutionIcon extends ElementGlyphIcon {

	public SubstitutionIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
