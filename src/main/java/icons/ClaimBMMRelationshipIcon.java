/*
 * Passes the ARROW glyph and a fixed int value to the glyph icon base.
 */
package icons;

/**
 * Icon of the "ClaimBMMRelationship" element type: a line with an open arrowhead.
 */
public class ClaimBMMRelationshipIcon extends ElementGlyphIcon {

	public ClaimBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
