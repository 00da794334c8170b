/*
 * Draws nothing itself; it passes the plain arrow glyph and a fixed value to the base icon.
 */
package icons;

/**
 * Icon of the "RequireBMMRelationship" element type: a line with an open arrowhead.
 */
public class RequireBMMRelationshipIcon extends ElementGlyphIcon {

	public RequireBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
