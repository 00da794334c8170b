/*
 * Element icon built by ElementGlyphIcon from the plain arrow glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "UseBMMRelationship" element type: a line with an open arrowhead.
 */
public class UseBMMRelationshipIcon extends ElementGlyphIcon {

	public UseBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
