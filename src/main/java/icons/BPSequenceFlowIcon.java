/*
 * Hands the arrow glyph and the shared BP constant to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "BPSequenceFlow" element type: a line with an open arrowhead.
 */
public class BPSequenceFlowIcon extends ElementGlyphIcon {

	public BPSequenceFlowIcon() {
		super(Glyph.ARROW, 0xE2F0D9);
	}
}
