/*
 * Element type icon using the ARROW glyph and a fixed colour value.
 */
package icons;

/**
 * Icon of the "AmplifyBMMRelationship" element type: a line with an open arrowhead.
 */
public class AmplifyBMMRelationshipIcon extends ElementGlyphIcon {

	public AmplifyBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
