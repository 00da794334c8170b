/*
 * Builds the icon from the arrow glyph with a fixed fill colour.
 */
package icons;

/**
 * Icon of the "EnableBMMRelationship" element type: a line with an open arrowhead.
 */
public class EnableBMMRelationshipIcon extends ElementGlyphIcon {

	public EnableBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
