/*
 * Element icon for ImplementBMMRelationship, drawn as the arrow glyph with a fixed colour value.
 */
package icons;

/**
 * Icon of the "ImplementBMMRelationship" element type: a line with an open arrowhead.
 */
public class ImplementBMMRelationshipIcon extends ElementGlyphIcon {

	public ImplementBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
