/*
 * Draws the element type as an arrow glyph in a fixed fill colour through ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "GovernBMMRelationship" element type: a line with an open arrowhead.
 */
public class GovernBMMRelationshipIcon extends ElementGlyphIcon {

	public GovernBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
