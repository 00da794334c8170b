/*
 * Builds the icon from the rectangle glyph and a fixed numeric value handed to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "Property", "SoaMLExternalParticipant" element types: a box.
 */
public class PropertyIcon extends ElementGlyphIcon {

	public PropertyIcon() {
		super(Glyph.RECTANGLE, 0xFDF5DD);
	}
}
