/*
 * Builds the NARY icon from the diamond glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "NARY" element type: a diamond.
 */
public class NARYIcon extends ElementGlyphIcon {

	public NARYIcon() {
		super(Glyph.DIAMOND, 0xFDF5DD);
	}
}
