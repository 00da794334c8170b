/*
 * Icon for EstablishBMMRelationship elements, built from the ARROW glyph and a fixed value.
 */
package icons;

/**
 * Icon of the "EstablishBMMRelationship" element type: a line with an open arrowhead.
 */
public class EstablishBMMRelationshipIcon extends ElementGlyphIcon {

	public EstablishBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
