/*
 * Builds the icon from the ARROW glyph and a fixed number.
 */
package icons;

/**
 * Icon of the "ManageBMMRelationship" element type: a line with an open arrowhead.
 */
public class ManageBMMRelationshipIcon extends ElementGlyphIcon {

	public ManageBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
