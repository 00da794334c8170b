/*
 * Hands ElementGlyphIcon the CLASS_BOX glyph and the value shared by SoaML icons.
 */
package icons;

/**
 * Icon of the "SoaMLCategoryValue" element type: a box with compartments.
 */
public class SoaMLCategoryValueIcon extends ElementGlyphIcon {

	public SoaMLCategoryValueIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
