/*
 * Glyph icon fixed to the bullseye glyph and one colour, both set in the constructor.
 */
package icons;

/**
 * Icon of the "FinalState2" element type: a ring around a dot.
 */
public class FinalState2Icon extends ElementGlyphIcon {

	public FinalState2Icon() {
		super(Glyph.BULLSEYE, 0xFCE4D6);
	}
}
