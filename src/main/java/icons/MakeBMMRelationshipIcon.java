/*
 * Builds the icon from the ARROW glyph and a fixed number.
 */
package icons;

/**
 * Icon of the "MakeBMMRelationship" element type: a line with an open arrowhead.
 */
public class MakeBMMRelationshipIcon extends ElementGlyphIcon {

	public MakeBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
