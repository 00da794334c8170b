/*
 * Shares its ARROW glyph and number with the other BMM relationship icons.
 */
package icons;

/**
 * Icon of the "MakeOperativeBMMRelationship" element type: a line with an open arrowhead.
 */
public class MakeOperativeBMMRelationshipIcon extends ElementGlyphIcon {

	public MakeOperativeBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
