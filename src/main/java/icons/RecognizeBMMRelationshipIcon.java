/*
 * Element icon made from Glyph.ARROW and 0xE4D7F5, as RealizeBMMRelationshipIcon is.
 */
package icons;

/**
 * Icon of the "RecognizeBMMRelationship" element type: a line with an open arrowhead.
 */
public class RecognizeBMMRelationshipIcon extends ElementGlyphIcon {

	public RecognizeBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
