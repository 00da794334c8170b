/*
 * Passes an arrow glyph and an int value to ElementGlyphIcon, adding nothing.
 */
package icons;

/**
 * Icon of the "ActAsBMMRelationship" element type: a line with an open arrowhead.
 */
public class ActAsBMMRelationshipIcon extends ElementGlyphIcon {

	public ActAsBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
