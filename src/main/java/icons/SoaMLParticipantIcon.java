/*
 * Hands ElementGlyphIcon the CLASS_BOX glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLParticipant" element type: a box with compartments.
 */
public class SoaMLParticipantIcon extends ElementGlyphIcon {

	public SoaMLParticipantIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
