/*
 * Gives ElementGlyphIcon the CLASS_BOX glyph with the shared SoaML value.
 */
package icons;

/**
 * Icon of the "SoaMLCategory" element type: a box with compartments.
 */
public class SoaMLCategoryIcon extends ElementGlyphIcon {

	public SoaMLCategoryIcon() {
		super(Glyph.CLASS_BOX, 0xDEEBF7);
	}
}
