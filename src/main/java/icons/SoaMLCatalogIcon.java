/*
 * Gives ElementGlyphIcon the FOLDER glyph with the shared SoaML value.
 */
package icons;

/**
 * Icon of the "SoaMLCatalog" element type: a folder with a tab.
 */
public class SoaMLCatalogIcon extends ElementGlyphIcon {

	public SoaMLCatalogIcon() {
		super(Glyph.FOLDER, 0xDEEBF7);
	}
}
