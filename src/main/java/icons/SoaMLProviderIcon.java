/*
 * Gives ElementGlyphIcon the CLASS_BOX glyph with the shared SoaML value.
 */
package icons;

/**
 * Icon of the "SoaMLProvider" element type: a box with compartments.
 */
public class SoaMLProviderIcon extends ElementGlyphIcon {

	public SoaMLProviderIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
