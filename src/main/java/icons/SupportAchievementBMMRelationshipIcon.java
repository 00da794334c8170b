/*
 * Hands the arrow glyph and a colour value to ElementGlyphIcon and adds nothing else.
 */
package icons;

/**
 * Icon of the "SupportAchievementBMMRelationship" element type: a line with an open arrowhead.
 */
public class SupportAchievementBMMRelationshipIcon extends ElementGlyphIcon {

	public SupportAchievementBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
