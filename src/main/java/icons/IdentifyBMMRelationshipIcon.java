/*
 * An ElementGlyphIcon fixed to the arrow glyph and one colour value, with nothing left to set.
 */
package icons;

/**
 * Icon of the "IdentifyBMMRelationship" element type: a line with an open arrowhead.
 */
public class IdentifyBMMRelationshipIcon extends ElementGlyphIcon {

	public IdentifyBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
