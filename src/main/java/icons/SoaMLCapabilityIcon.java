/*
 * Gives ElementGlyphIcon the CLASS_BOX glyph with the shared SoaML value.
 */
package icons;

/**
 * Icon of the "SoaMLCapability" element type: a box with compartments.
 */
public class SoaMLCapabilityIcon extends ElementGlyphIcon {

	public SoaMLCapabilityIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
