/*
 * Same arrow glyph and fixed value as the other BMM relationship icons.
 */
package icons;

/**
 * Icon of the "QuantifyBMMRelationship" element type: a line with an open arrowhead.
 */
public class QuantifyBMMRelationshipIcon extends ElementGlyphIcon {

	public QuantifyBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
