/*
 * Passes the arrow glyph and another fixed value to ElementGlyphIcon; it keeps no state of its
 * own.
 */
package icons;

/**
 * Icon of the "DischargeBMMRelationship" element type: a line with an open arrowhead.
 */
public class DischargeBMMRelationshipIcon extends ElementGlyphIcon {

	public DischargeBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
