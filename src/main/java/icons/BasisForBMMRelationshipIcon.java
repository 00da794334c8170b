/*
 * Only chooses the arrow glyph and its fixed second argument; ElementGlyphIcon does the drawing.
 */
package icons;

/**
 * Icon of the "BasisForBMMRelationship" element type: a line with an open arrowhead.
 */
public class BasisForBMMRelationshipIcon extends ElementGlyphIcon {

	public BasisForBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
