/*
 * Arrow glyph with the same fixed value as the other relationship icons.
 */
package icons;

/**
 * Icon of the "ProvideBMMRelationship" element type: a line with an open arrowhead.
 */
public class ProvideBMMRelationshipIcon extends ElementGlyphIcon {

	public ProvideBMMRelationshipIcon() {
		super(Glyph.ARROW, 0xE4D7F5);
	}
}
