/*
 * Element type icon drawn with the ARROW glyph and a fixed colour value through ElementGlyphIcon.
 */
package icons;

/**
 * Icon of the "AffectEmploymentBMMRelationship" element type: a line with an open arrowhead.
 */
public class AffectEmploymentBMMRelationshipIcon extends ElementGlyphIcon {

	public AffectEmploymentBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
