/*
 * Element type icon made from the arrow glyph on a fixed fill, with no letter.
 */
package icons;

/**
 * Icon of the "SignificantToBMMRelationship" element type: a line with an open arrowhead.
 */
public class SignificantToBMMRelationshipIcon extends ElementGlyphIcon {

	public SignificantToBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
