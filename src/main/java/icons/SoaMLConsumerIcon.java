/*
 * Gives ElementGlyphIcon the CLASS_BOX glyph with the shared SoaML value.
 */
package icons;

/**
 * Icon of the "SoaMLConsumer" element type: a box with compartments.
 */
public class SoaMLConsumerIcon extends ElementGlyphIcon {

	public SoaMLConsumerIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
