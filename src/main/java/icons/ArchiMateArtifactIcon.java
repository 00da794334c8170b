/*
 * Supplies the NOTE glyph and a fixed colour value to ElementGlyphIcon, nothing more.
 */
package icons;

/**
 * Icon of the "ArchiMateArtifact" element type: a page with a folded corner.
 */
public class ArchiMateArtifactIcon extends ElementGlyphIcon {

	public ArchiMateArtifactIcon() {
		super(Glyph.NOTE, 0xC9E7B7);
	}
}
