/*
 * Hands ElementGlyphIcon the CLASS_BOX glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLMessageType" element type: a box with compartments.
 */
public class SoaMLMessageTypeIcon extends ElementGlyphIcon {

	public SoaMLMessageTypeIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
