/*
 * Draws the note glyph with the value 0xD9D9D9.
 */
package icons;

/**
 * Icon of the "Artifact" element type: a page with a folded corner.
 */
public class ArtifactIcon extends ElementGlyphIcon {

	public ArtifactIcon() {
		super(Glyph.NOTE, 0xD9D9D9);
	}
}
