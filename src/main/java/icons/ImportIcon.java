/*
 * Element icon for imports, drawn as the dashed arrow glyph.
 */
package icons;

/**
 * Icon of the "Import" element type: a dashed line with an open arrowhead.
 */
public class ImportIcon extends ElementGlyphIcon {

	public ImportIcon() {
		super(Glyph.DASHED_ARROW, 0xFDF5DD);
	}
}
