/*
 * Glyph icon made from the ARROW glyph and a fixed int argument passed to ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "DetermineBMMRelationship" element type: a line with an open arrowhead.
 */
public class DetermineBMMRelationshipIcon extends ElementGlyphIcon {

	public DetermineBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
