/*
 * Hands ElementGlyphIcon the arrow glyph and a fill color.
 */
package icons;

/**
 * Icon of the "ResponsibleBMMRelationship" element type: a line with an open arrowhead.
 */
public class ResponsibleBMMRelationshipIcon extends ElementGlyphIcon {

	public ResponsibleBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
