/*
 * Hands the filled arrow glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPMessageFlow" element type: a line with a filled arrowhead.
 */
public class BPMessageFlowIcon extends ElementGlyphIcon {

	public BPMessageFlowIcon() {
		super(Glyph.FILLED_ARROW, 0xE2F0D9);
	}
}
