/*
 * Hands ElementGlyphIcon the CLASS_BOX glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLServiceInterface" element type: a box with compartments.
 */
public class SoaMLServiceInterfaceIcon extends ElementGlyphIcon {

	public SoaMLServiceInterfaceIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
