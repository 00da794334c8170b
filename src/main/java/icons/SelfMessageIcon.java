/*
 * A fixed element icon; ElementGlyphIcon does all the work with Glyph.SELF_ARROW and the given
 * constant.
 */
package icons;

/**
 * Icon of the "SelfMessage" element type: an arrow looping back.
 */
public class SelfMessageIcon extends ElementGlyphIcon {

	public SelfMessageIcon() {
		super(Glyph.SELF_ARROW, 0xDDEBF7);
	}
}
