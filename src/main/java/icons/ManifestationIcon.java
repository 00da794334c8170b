/*
 * Builds the icon from the DASHED_ARROW glyph and a fixed number.
 */
package icons;

/**
 * Icon of the "Manifestation" element type: a dashed line with an open arrowhead.
 */
public class ManifestationIcon extends ElementGlyphIcon {

	public ManifestationIcon() {
		super(Glyph.DASHED_ARROW, 0xD9D9D9);
	}
}
