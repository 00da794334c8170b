/*
 * Hands ElementGlyphIcon the CLASS_BOX glyph and the shared SoaML icon value.
 */
package icons;

/**
 * Icon of the "SoaMLServiceContract" element type: a box with compartments.
 */
public class SoaMLServiceContractIcon extends ElementGlyphIcon {

	public SoaMLServiceContractIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
