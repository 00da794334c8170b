/*
 * Supplies the CLASS_BOX glyph and a fixed colour value to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "ArchiMateContract" element type: a box with compartments.
 */
public class ArchiMateContractIcon extends ElementGlyphIcon {

	public ArchiMateContractIcon() {
		super(Glyph.CLASS_BOX, 0xFFFFB5);
	}
}
