/*
 * Element icon made from the plain Glyph.ARROW and 0xE4D7F5.
 */
package icons;

/**
 * Icon of the "RealizeBMMRelationship" element type: a line with an open arrowhead.
 */
public class RealizeBMMRelationshipIcon extends ElementGlyphIcon {

	public RealizeBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
