/*
 * Passes a dashed arrow glyph and a fixed int value to ElementGlyphIcon and adds nothing else.
 */
package icons;

/**
 * Icon of the "Abstraction" element type: a dashed line with an open arrowhead.
 */
public class AbstractionIcon extends ElementGlyphIcon {

	public AbstractionIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
